/*
 * Returned by getRewardCartDetail for one product and SKU. Its amounts, points and product lines
 * are the same fields that RedeemOrderReq sends when redeeming.
 */
package com.jalroza.tandhbuyer.model.response

/**
 * The reward cart: the product redeemed with points, the stored delivery info and the payment
 * services.
 */
data class RewardCartDetail(
    var deliveryFee: Double = 0.0,
    var deliveryInfo: CartResponseData.DeliveryInfoCart = CartResponseData.DeliveryInfoCart(),
    var myOwnPoint: Int = 0,
    var netAmt: Double = 0.0,
    var paymentService: List<CartResponseData.PaymentServiceCart> = listOf(),
    var productInfo: List<ProductInfo> = listOf(),
    var totalAmt: Double = 0.0,
    var totalPoint: Int = 0
) {
    /**
     * One redeemed line: points, reward amount and percent, plus the name, picture and variation
     * text for display.
     */
    data class ProductInfo(
        var name: String = "",
        var point: Int = 0,
        var productId: Int = 0,
        var productTypeId: Int = 0,
        var productUrl: String = "",
        var qty: Int = 0,
        var rewardAmount: Double = 0.0,
        var rewardPercent: Int = 0,
        var skuId: Int = 0,
        var variation: String = ""
    )
}
