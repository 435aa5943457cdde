/*
 * Validates the bank-transfer input on the payment screen when its button is clicked. If the input
 * passes, it submits an order through the view model that matches the fragment's callFrom value.
 * The loading dialog is shown first, so each branch that stops early hides it again and shows a
 * toast. The checks run in a fixed order and only the first failing one reports, so the order of
 * each else-if chain decides which message appears. A passing click copies the phone and remark
 * text onto the view model, then observes the returned order call against the fragment's view
 * lifecycle.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.view.View
import com.jalroza.tandhbuyer.util.showToast

/**
 * Holds the fragment and reads its binding, view models and dialog on each click; the observers
 * receive this listener, so they can reach the same fragment.
 */
class PaymentClickListener(val fragment: BankPaymentFragment): View.OnClickListener {
    override fun onClick(v: View) {
        fragment.loadingDialog.showDialog()

        // Only "cart" and "rewardCart" are handled; any other value runs no branch.
        when (fragment.callFrom) {
            "cart" -> {
                // Neither a payment screenshot nor an account number was given
                if (fragment.cartViewModel.encodedImage.isNullOrEmpty() && fragment.binding.etPaymentPhone.text.toString().isEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(),"\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                    return
                }

                if (fragment.binding.etPaymentPhone.text.toString().isEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(),"\u1018\u100f\u103a\u1021\u1000\u1031\u102c\u1004\u1037\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                } else if (fragment.binding.etPaymentPhone.text!!.length < 16) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(),"\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1018\u100f\u103a\u1021\u1000\u1031\u102c\u1004\u1037\u103a\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                }
                else if (fragment.cartViewModel.encodedImage.isNullOrEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(),"\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u103c\u1031\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                }
                else {
                    // Phone and remark are stored on the view model only after all checks pass,
                    // just before the order call.
                    fragment.cartViewModel.paymentPhone = fragment.binding.etPaymentPhone.text.toString()
                    fragment.cartViewModel.paymentRemark = fragment.binding.etPaymentRemark.text.toString()
                    // An empty product list skips the order call and shows a toast instead.
                    if (fragment.cartViewModel.cartData.productInfo.isNotEmpty()) {
                        // A new observation is added on each passing click; tying it to
                        // viewLifecycleOwner stops delivery once the fragment's view is destroyed.
                        fragment.cartViewModel.createOrder(
                            isCashOnDelivery = false,
                            isFromBank = true
                        ).observe(
                            fragment.viewLifecycleOwner, CreateOrderObserver(this)
                        )
                    } else {
                        fragment.loadingDialog.hideDialog()
                        showToast(fragment.requireActivity(),"\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b")
                    }
                }
            }
            "rewardCart" -> {
                // Neither a payment screenshot nor an account number was given
                if (fragment.rewardCartViewModel.encodedImage.isNullOrEmpty() && fragment.binding.etPaymentPhone.text.toString().isEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(), "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                    return
                }

                // Here the image is checked before the length, the reverse of the cart branch, so
                // a short number with no image reports the missing image rather than the short
                // number.
                if (fragment.binding.etPaymentPhone.text.isNullOrEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(), "\u1018\u100f\u103a\u1021\u1000\u1031\u102c\u1004\u1037\u103a\u1014\u1036\u1015\u102b\u1010\u103a \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                } else if (fragment.rewardCartViewModel.encodedImage.isNullOrEmpty()) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(), "\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u103c\u1031\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                } else if (fragment.binding.etPaymentPhone.text!!.length < 16) {
                    fragment.loadingDialog.hideDialog()
                    showToast(fragment.requireContext(), "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1018\u100f\u103a\u1021\u1000\u1031\u102c\u1004\u1037\u103a\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                } else {
                    fragment.rewardCartViewModel.paymentPhone = fragment.binding.etPaymentPhone.text.toString()
                    fragment.rewardCartViewModel.paymentRemark = fragment.binding.etPaymentRemark.text.toString()
                    if (fragment.rewardCartViewModel.rewardCartDeail.productInfo.isNotEmpty()) {
                        // The reward order is sent with isEnoughReward false, along with the same
                        // bank flags used for the cart order.
                        fragment.rewardCartViewModel.redeemOrder(
                            isEnoughReward = false,
                            isCashOnDelivery = false,
                            isFromBank = true
                        ).observe(
                            fragment.viewLifecycleOwner,
                            RedeemOrderObserver(this)
                        )
                    } else {
                        fragment.loadingDialog.hideDialog()
                        showToast(fragment.requireActivity(), "\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b")
                    }
                }
            }
        }
    }
}
