/*
 * Immutable holder for a single integer city id, compared by value.
 */
package com.jalroza.tandhbuyer.model.response

data class CityData(
    val cityId:Int
)
