/*
 * A product variant's id and name.
 */
package com.jalroza.tandhbuyer.model.response

data class Variant(
    var variantId: Int = 0,
    var name: String = ""
)
