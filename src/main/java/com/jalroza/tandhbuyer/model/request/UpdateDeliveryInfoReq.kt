/*
 * Body posted to api/cart/delivery-info: user, address, township, city, remark and cart lines.
 */
package com.jalroza.tandhbuyer.model.request

data class UpdateDeliveryInfoReq(
    var userId: Int = 0,
    var address: String = "",
    var townshipId: Int = 0,
    var cityId: Int = 0,
    var remark: String = "",
    var productCarts: List<ProductCart> = listOf()
)
