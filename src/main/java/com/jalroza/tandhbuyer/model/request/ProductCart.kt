/*
 * One cart line: a product's SKU and quantity, sent in cart updates.
 */
package com.jalroza.tandhbuyer.model.request

data class ProductCart(
    var productId: Int = 0,
    var qty: Int = 0,
    var skuId: Int = 0
)
