/*
 * Delivery date and from and to times, posted together with cart lines.
 */
package com.jalroza.tandhbuyer.model.request

data class UpdateDeliveryDateTimeReq(
    var deliveryDate: String = "",
    var deliveryFromTime: String = "",
    var deliveryToTime: String = "",
    var productCarts: List<ProductCart> = listOf()
)
