package com.jalroza.tandhbuyer.model.response

/**
 * The delivery dates open for a town's estimate days, the service times of a day, and the date
 * and time slots already taken.
 */
data class DeliverySlotResponseData(
    var dateList: List<String> = listOf(),
    var deliveryServiceTime: List<DeliverySerivceTime> = listOf(),
    var occupied: List<Occupied> = listOf()
)
