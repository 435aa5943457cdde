/*
 * The user's id and name, plus the token the interceptor sends once it is saved.
 */
package com.jalroza.tandhbuyer.model.response

data class LoginResponse(
    var userId: Int = 0,
    var name: String = "",
    var token: String = ""
)
