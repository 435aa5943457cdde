/*
 * A payment service reduced to its id and name.
 */
package com.jalroza.tandhbuyer.model.response

data class PaymentServiceX(
    var id: Int = 0,
    var name: String = ""
)
