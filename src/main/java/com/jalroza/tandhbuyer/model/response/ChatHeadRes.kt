/*
 * Wraps a single string id immutably; two instances are equal exactly when their strings match.
 */
package com.jalroza.tandhbuyer.model.response

data class ChatHeadRes(
    val messengerId:String
)
