/*
 * Links an image path to an order, with a sequence number and its creator.
 */
package com.jalroza.tandhbuyer.model.response

data class OrderSuccedInfo(
    val createdBy: Int,
    val createdDate: String,
    val id: Int,
    val imgPath: String,
    val orderId: Int,
    val seqNo: Int
)
