/*
 * Phone number and password that login posts as the JSON body.
 */
package com.jalroza.tandhbuyer.model.request

data class LoginReq(
    var phoNo: String = "",
    var password: String = ""
)
