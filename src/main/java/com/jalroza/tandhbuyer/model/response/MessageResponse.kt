/*
 * A single server message, the form of postOrder's answer.
 */
package com.jalroza.tandhbuyer.model.response

data class MessageResponse(
    var message: String = ""
)
