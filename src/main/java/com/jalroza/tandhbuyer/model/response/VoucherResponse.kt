package com.jalroza.tandhbuyer.model.response

/**
 * The voucher of one order, with its lines and amounts.
 */
data class VoucherResponse(
    var orderId: Int = 0,
    var voucherNo: String = "",
    var orderDate: String = "",
    var customerName: String = "",
    var phoNo: String = "",
    var address: String = "",
    var paymentServiceName: String = "",
    var orderItem: List<OrderItem> = listOf(),
    var totalAmt: Double = 0.0,
    var deliveryFee: Double = 0.0,
    var netAmt: Double = 0.0
)
