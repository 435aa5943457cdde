/*
 * Address, name and phone number fields parsed from a server response.
 */
package com.jalroza.tandhbuyer.model.response

data class DeliveryInfo(
    var address: String = "",
    var name: String = "",
    var phoNo: String = ""
)
