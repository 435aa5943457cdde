package com.jalroza.tandhbuyer.model.response

/**
 * A featured category of the landing page with its products.
 */
data class MainCategory(
    var id: Int = 0,
    var name: String = "",
    var url: String? = "",
    var productListBuyers: ArrayList<ProductListItem> = arrayListOf()
)
