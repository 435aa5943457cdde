package com.jalroza.tandhbuyer.model.response

/**
 * One stock-keeping unit of a product: its value joins the chosen variant values with commas, as
 * in "Red,XL".
 */
data class SkuValue(
    var skuId: Int = 0,
    var value: String = "",
    var qty: Int = 0,
    var originalPrice: Double = 0.0,
    var promotePrice: Double = 0.0,
    var promotePercent: Int = 0
)
