/*
 * A reward product with its point value, as getRewardList pages them.
 */
package com.jalroza.tandhbuyer.model.response

data class RewardItem(
    var productId: Int = 0,
    var name: String = "",
    var point: Int = 0,
    var url: String = ""
)
