/*
 * Mutable contact record of three strings, each defaulting to empty when not supplied.
 */
package com.jalroza.tandhbuyer.model.response

data class ContactInfo(
    var facebookLink:String = "",
    var messengerLink:String = "",
    var phNo:String = ""
)
