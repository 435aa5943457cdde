package com.jalroza.tandhbuyer.model.response

/**
 * The new order's id; a KBZPay order also carries the transaction id its status is asked by.
 */
data class PostOrderResponse(
    var orderId: Int = 0,
    var transactionId: String = ""
)
