/*
 * Cart lines that updateProductCart posts to api/cart/update, wrapped in one object.
 */
package com.jalroza.tandhbuyer.model.request

data class UpdateProductCartReq(
    var productCarts: List<ProductCart> = listOf()
)
