/*
 * A town with its service amount and estimated delivery days, from and to.
 */
package com.jalroza.tandhbuyer.model.response

data class Town(
    var id: Int = 0,
    var name: String = "",
    var serviceAmount: Double = 0.0,
    var fromEstDeliveryDay: Int = 0,
    var toEstDeliveryDay: Int = 0
)
