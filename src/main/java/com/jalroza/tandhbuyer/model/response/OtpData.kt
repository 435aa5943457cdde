/*
 * Holds a code string for a user id, with a configuration id.
 */
package com.jalroza.tandhbuyer.model.response

data class OtpData(
    val userId: Int,
    val code: String,
    val applicationConfigId: Int
)
