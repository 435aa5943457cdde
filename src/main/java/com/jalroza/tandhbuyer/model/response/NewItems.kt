/*
 * One new product with its price and url, as getNewItemList pages them.
 */
package com.jalroza.tandhbuyer.model.response

data class NewItems(
    var productId: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var url: String = ""
)
