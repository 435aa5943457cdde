/*
 * Holds a list of City records, falling back to an empty list when none is supplied.
 */
package com.jalroza.tandhbuyer.model.response

data class CityListResponse(
    val cityList: List<City> = ArrayList()
)
