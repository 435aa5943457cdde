/*
 * Wraps one integer order id in an immutable data class with value equality.
 */
package com.jalroza.tandhbuyer.model.response

data class CheckKBZPayResponse(
    val orderId:Int
)
