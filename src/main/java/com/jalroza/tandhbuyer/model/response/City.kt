/*
 * Mutable city record; every field defaults to zero or empty, so it can be built without
 * arguments.
 */
package com.jalroza.tandhbuyer.model.response

data class City(
    var createdBy: Int = 0,
    var createdDate: String = "",
    var id: Int = 0,
    var name: String = "",
    var remark: String = ""
)
