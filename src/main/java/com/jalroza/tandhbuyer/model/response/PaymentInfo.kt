/*
 * Receipt image and phone number of an order's payment.
 */
package com.jalroza.tandhbuyer.model.response

data class PaymentInfo(
    var approvalImage: String = "",
    var phoNo: String = ""
)
