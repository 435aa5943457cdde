/*
 * One service time window, from and to, listed in DeliverySlotResponseData.
 */
package com.jalroza.tandhbuyer.model.response

data class DeliverySerivceTime(
    var id: Int = 0,
    var fromTime: String = "",
    var toTime: String = ""
)
