/*
 * Mutable customer record of an id and a user name, defaulting to zero and empty.
 */
package com.jalroza.tandhbuyer.model.response

data class CustomerInfo(
    var id: Int = 0,
    var userName: String = ""
)
