package com.jalroza.tandhbuyer.model.request

/**
 * The delivery part of an order or a redemption.
 */
data class OrderDeliveryInfo(
    var address: String = "",
    var cityId: Int = 0,
    var deliverServiceId: Int = 0,
    var name: String = "",
    var phoNo: String = "",
    var remark: String = "",
    var townshipId: Int = 0,
    var deliveryDate: String = "",
    var fromTime: String = "",
    var toTime: String = ""
)
