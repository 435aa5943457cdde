/*
 * Body of redeemOrder and its parallel endpoint. It carries the amounts, points and product lines
 * that RewardCartDetail returns. Unlike OrderReq, paymentInfo is a non-null field.
 */
package com.jalroza.tandhbuyer.model.request

data class RedeemOrderReq(
    var totalAmt: Double = 0.0,
    var netAmt: Double = 0.0,
    var deliveryFee: Double = 0.0,
    var totalPoint: Int = 0,
    var myOwnPoint: Int = 0,
    var platForm: Int = 0,
    var productInfo: List<ProductInfo> = listOf(),
    var deliveryInfo: OrderDeliveryInfo = OrderDeliveryInfo(),
    var paymentInfo: OrderPaymentInfo = OrderPaymentInfo()
) {
    data class ProductInfo(
        var point: Int = 0,
        var productId: Int = 0,
        var qty: Int = 0,
        var rewardAmount: Double = 0.0,
        var rewardPercent: Int = 0,
        var skuId: Int = 0
    )
}
