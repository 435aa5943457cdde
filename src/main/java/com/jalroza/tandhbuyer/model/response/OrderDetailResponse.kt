/*
 * Holds the details of one order, with a default on every property so an instance can be built
 * with no arguments.
 */
package com.jalroza.tandhbuyer.model.response

/**
 * Being a data class, equality and copy cover all seventeen properties; only customerInfo and
 * orderSuccedInfo are read-only.
 */
data class OrderDetailResponse(
    val customerInfo: CustomerInfo = CustomerInfo(),
    var deliveryFee: Int = 0,
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var isDeleted: Boolean = false,
    var netAmt: Int = 0,
    var orderDate: String = "",
    var orderId: Int = 0,
    var orderItem: List<OrderItem> = listOf(),
    var orderStatus: OrderStatus = OrderStatus(),
    val orderSuccedInfo: List<OrderSuccedInfo> = listOf(),
    var paymentInfo: List<PaymentInfo> = listOf(),
    var paymentService: List<PaymentServiceX> = listOf(),
    var sellerMessage: String = "",
    var totalAmt: Int = 0,
    var userId: Int = 0,
    var userUrl: String = "",
    var voucherNo: String = ""
)
