/*
 * A tag's id and name; searchProducts filters by tag ids.
 */
package com.jalroza.tandhbuyer.model.response

data class Tags(
    var id: Int = 0,
    var name: String = ""
)
