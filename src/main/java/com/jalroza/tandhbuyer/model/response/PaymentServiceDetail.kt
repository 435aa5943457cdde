/*
 * One payment service's account details, fetched by id through getPaymentServiceDetail.
 */
package com.jalroza.tandhbuyer.model.response

data class PaymentServiceDetail(
    var id: Int = 0,
    var name: String = "",
    var accountName: String = "",
    var accountNo: String = "",
    var imgUrl: String = ""
)
