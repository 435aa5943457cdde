package com.jalroza.tandhbuyer.model.response

/**
 * A product as lists and search results show it.
 */
data class ProductListItem(
    var productId: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var promotePrice: Double = 0.0,
    var url: String = ""
)
