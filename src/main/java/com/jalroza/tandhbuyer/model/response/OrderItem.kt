/*
 * Holds one ordered product line with its SKU choice, quantity, and original and promoted prices
 * as Double.
 */
package com.jalroza.tandhbuyer.model.response

data class OrderItem(
    val id: Int,
    val name: String,
    val originalPrice: Double,
    val productTypeId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val qty: Int,
    val skuId: Int,
    val skuValue: String,
    val url: String,
)
