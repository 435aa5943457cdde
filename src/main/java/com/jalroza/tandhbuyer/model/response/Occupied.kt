/*
 * A delivery date and time window already taken, listed in DeliverySlotResponseData.
 */
package com.jalroza.tandhbuyer.model.response

data class Occupied(
    var deliveryDate: String = "",
    var fromTime: String = "",
    var toTime: String = ""
)
