/*
 * One value of a variant, as getVariantValue returns them.
 */
package com.jalroza.tandhbuyer.model.response

data class VariantValue(
    var valueId: Int = 0,
    var valueName: String = ""
)
