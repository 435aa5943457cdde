/*
 * Holds a cart summary as nested data classes: top-level amounts and delivery fee, one delivery
 * record, a read-only list of payment options and a mutable list of cart lines. Every property has
 * a default, so each class can be built with no arguments.
 */
package com.jalroza.tandhbuyer.model.response

data class CartResponseData(
    var deliveryFee: Int = 0,
    var deliveryInfo: DeliveryInfoCart = DeliveryInfoCart(),
    var netAmt: Double = 0.0,
    var paymentService: List<PaymentServiceCart> = listOf<PaymentServiceCart>(),
    var productInfo: ArrayList<ProductInfo> = arrayListOf(),
    var totalAmt: Double = 0.0
) {
    /**
     * One cart line; productTypeId is its only val, so changing it needs copy().
     */
    data class ProductInfo(
        var availableQty: Int = 0,
        var name: String = "",
        var price: Double = 0.0,
        var productId: Int = 0,
        var productUrl: String = "",
        var promotePrice: Double = 0.0,
        var qty: Int = 0,
        var skuId: Int = 0,
        var variation: String = "",
        val productTypeId: Int = 0
    )

    data class PaymentServiceCart(
        var id: Int = 0,
        var imgUrl: String = "",
        var name: String = ""
    )

    /**
     * Delivery details; deliveryAmt here is a Double, while the top-level deliveryFee is an Int.
     */
    data class DeliveryInfoCart(
        var address: String = "",
        var areaInfo: String = "",
        var cityId: Int = 0,
        var cityName: String = "",
        var deliveryAmt: Double = 0.0,
        var deliveryDate: String = "",
        var deliveryFromTime: String = "",
        var deliveryServiceId: Int = 0,
        var deliveryToTime: String = "",
        var fromEstDeliveryDay: Int = 0,
        var name: String = "",
        var phoNo: String = "",
        var remark: String = "",
        var toEstDeliveryDay: Int = 0,
        var townshipId: Int = 0,
        var townshipName: String = "",
        var userId: Int = 0
    )
}
