/*
 * Describes one product image by its URL, sequence number and main flag.
 */
package com.jalroza.tandhbuyer.model.response

data class ProductImage(
    val createdBy: Int,
    val createdDate: String,
    val id: Int,
    val isMain: Boolean,
    val productId: Int,
    val seqNo: Int,
    val url: String
)
