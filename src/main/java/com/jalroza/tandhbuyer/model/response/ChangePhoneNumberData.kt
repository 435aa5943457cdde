/*
 * Immutable value holder pairing two integer ids with one text field; equality and copy cover all
 * three.
 */
package com.jalroza.tandhbuyer.model.response

data class ChangePhoneNumberData(
    val userId: Int,
    val emailOrPhoneNo: String,
    val applicationConfigId: Int
)
