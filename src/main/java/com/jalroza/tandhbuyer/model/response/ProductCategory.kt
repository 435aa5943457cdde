/*
 * A product category's id, name and url.
 */
package com.jalroza.tandhbuyer.model.response

data class ProductCategory(
    var id: Int = 0,
    var productCategoryName: String = "",
    var url: String = ""
)
