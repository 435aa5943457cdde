/*
 * Parsed from getPOSVoucher's answer. Keys absent from the JSON keep the defaults below.
 */
package com.jalroza.tandhbuyer.model.response

/**
 * The short till-receipt form of an order's voucher.
 */
data class POSVoucher(
    var voucherNo: String = "",
    var orderDate: String = "",
    var itemList: List<Item> = listOf(),
    var totalAmt: Double = 0.0,
    var deliveryFee: Double = 0.0,
    var netAmt: Double = 0.0
) {
    /**
     * One receipt line: product name, quantity and price.
     */
    data class Item(
        var productName: String = "",
        var qty: Int = 0,
        var price: Double = 0.0
    )
}
