/*
 * Holds one past order as plain immutable values: dates and status names as strings, status and
 * payment ids as ints, plus price, quantity and product link.
 */
package com.jalroza.tandhbuyer.model.response

/**
 * Every field is required and non-null.
 */
data class OrderHistoryItem(
    val createdDate: String,
    val orderDate: String,
    val orderId: Int,
    val orderStatus: String,
    val orderStatusId: Int,
    val paymentDate: String,
    val paymentServiceImgPath: String,
    val paymentStatusId: Int,
    val paymentStatusName: String,
    val price: Int,
    val productUrl: String,
    val qty: Int,
    val voucherNo: String,
    val productTypeId: Int
)
