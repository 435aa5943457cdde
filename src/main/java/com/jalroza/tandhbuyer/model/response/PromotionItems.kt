/*
 * A promoted product with its normal price, promoted price and promotion percent.
 */
package com.jalroza.tandhbuyer.model.response

data class PromotionItems(
    var productId: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var promotePrice: Double = 0.0,
    var promotePercent: Int = 0,
    var url: String = ""
)
