/*
 * A category's id, name and url, as getCategoryList returns them.
 */
package com.jalroza.tandhbuyer.model.response

data class CategoryItem(
    var id: Int = 0,
    var name: String = "",
    var url: String = ""
)
