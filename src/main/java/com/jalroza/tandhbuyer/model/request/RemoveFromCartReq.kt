/*
 * Product and SKU pair that deleteCartItem posts to api/cart/remove.
 */
package com.jalroza.tandhbuyer.model.request

data class RemoveFromCartReq(
    var productId: Int = 0,
    var skuId: Int = 0
)
