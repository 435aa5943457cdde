/*
 * Shows product list items as landing tiles priced by their plain price, and hands the listener a
 * tapped tile's position and productId.
 */
package com.jalroza.tandhbuyer.ui.home

import com.jalroza.tandhbuyer.model.response.ProductListItem

class EachCategoryAdapter(
    itemList: ArrayList<ProductListItem>,
    private val listener: ItemClickListener
) : LandingProductAdapter<ProductListItem>(itemList) {

    interface ItemClickListener {
        fun onEachCategoryItemClick(position: Int, productID: Int)
    }

    override fun tileOf(item: ProductListItem) = Triple(item.url, item.name, item.price)

    override fun onItemClick(position: Int, item: ProductListItem) = listener.onEachCategoryItemClick(position, item.productId)
}
