/*
 * One banner's id and url, as getBannerList returns them.
 */
package com.jalroza.tandhbuyer.model.response

data class BannerItem(
    var id: Int = 0,
    var url: String = ""
)
