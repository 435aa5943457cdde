/*
 * Shows new items as landing tiles priced by their plain price, and reports a tapped tile's
 * position and productId to the listener.
 */
package com.jalroza.tandhbuyer.ui.home

import com.jalroza.tandhbuyer.model.response.NewItems

class NewItemAdapter(
    itemList: ArrayList<NewItems>,
    private val listener: ItemClickListener
) : LandingProductAdapter<NewItems>(itemList) {

    interface ItemClickListener {
        fun onNewItemClick(position: Int, productID: Int)
    }

    override fun tileOf(item: NewItems) = Triple(item.url, item.name, item.price)

    override fun onItemClick(position: Int, item: NewItems) = listener.onNewItemClick(position, item.productId)
}
