/*
 * Pairs a status id with its name; the defaults allow construction without arguments.
 */
package com.jalroza.tandhbuyer.model.response

data class OrderStatus(
    val id: Int = 0,
    val name: String = ""
)
