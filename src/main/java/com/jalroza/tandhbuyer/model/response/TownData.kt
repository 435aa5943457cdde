/*
 * The towns of one city, as getTown returns them.
 */
package com.jalroza.tandhbuyer.model.response

data class TownData(
    var townList: ArrayList<Town> = arrayListOf()
)
