package com.jalroza.tandhbuyer.model.request

/**
 * The payment part of an order or a redemption; approvalImage is the Base64 receipt picture.
 */
data class OrderPaymentInfo(
    var bankId: Int = 0,
    var approvalImage: ApprovalImage = ApprovalImage(),
    var paymentServiceId: Int = 0,
    var phoNo: String = "",
    var remark: String? = null
) {
    data class ApprovalImage(
        var approvalImage: String = "",
        var approvalImageExtension: String = ""
    )
}
