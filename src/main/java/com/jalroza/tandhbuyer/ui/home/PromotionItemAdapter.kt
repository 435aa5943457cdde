/*
 * Shows promotion items as landing tiles whose price line is promotePrice instead of the regular
 * price, and reports a tapped tile's position and productId to the listener.
 */
package com.jalroza.tandhbuyer.ui.home

import com.jalroza.tandhbuyer.model.response.PromotionItems

class PromotionItemAdapter(
    itemList: ArrayList<PromotionItems>,
    private val listener: ItemClickListener
) : LandingProductAdapter<PromotionItems>(itemList) {

    interface ItemClickListener {
        fun onPromoItemClick(position: Int, productID: Int)
    }

    override fun tileOf(item: PromotionItems) = Triple(item.url, item.name, item.promotePrice)

    override fun onItemClick(position: Int, item: PromotionItems) = listener.onPromoItemClick(position, item.productId)
}
