/*
 * Body of createOrder and its parallel endpoint. paymentInfo may be null, and the default Gson
 * then leaves it out of the JSON.
 */
package com.jalroza.tandhbuyer.model.request

data class OrderReq(
    var totalAmt: Double = 0.0,
    var netAmt: Double = 0.0,
    var productInfo: List<ProductInfo> = listOf(),
    var deliveryInfo: OrderDeliveryInfo = OrderDeliveryInfo(),
    var paymentInfo: OrderPaymentInfo? = OrderPaymentInfo()
) {
    data class ProductInfo(
        var price: Double = 0.0,
        var productId: Int = 0,
        var qty: Int = 0,
        var skuId: Int = 0
    )
}
