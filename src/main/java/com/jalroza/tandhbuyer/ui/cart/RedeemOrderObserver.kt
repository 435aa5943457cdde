/*
 * Reacts to each state of a redemption request for one of two owners, chosen by the constructor
 * used. One constructor fills fragment and the other fills listener, so exactly one of the two
 * fields is non-null. On SUCCESS the response's orderId is passed on: to processPOSTOrderAPI for
 * the reward cart, or to rewardCartViewModel.postOrder, watched by StatusObserver, for the payment
 * screen. A placed-order toast follows. On ERROR the server message is toasted, and LOADING does
 * nothing here.
 */
package com.jalroza.tandhbuyer.ui.cart

import androidx.lifecycle.Observer
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.showToast

/**
 * Follows a redemption request, from the reward cart (COD or virtual redeem) or from the bank
 * payment screen's submit: a placed order is posted and the user told; a refusal shows the
 * server's message.
 */
class RedeemOrderObserver : Observer<Resource<PostOrderResponse>> {
    private var fragment: RewardCartFragment? = null
    private var listener: PaymentClickListener? = null

    constructor(fragment: RewardCartFragment) {
        this.fragment = fragment
    }

    constructor(listener: PaymentClickListener) {
        this.listener = listener
    }

    override fun onChanged(resource: Resource<PostOrderResponse>) {
        fragment?.let { fragment ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Assumes a SUCCESS resource always carries its response body; a null body
                    // would throw at the !!.
                    fragment.processPOSTOrderAPI(resource.data!!.orderId)
                    showToast(fragment.requireContext(), fragment.getString(R.string.reward_order_placed))
                }
                Resource.Status.ERROR -> {
                    // toString() on a null errorMsg yields the text "null" rather than throwing.
                    showToast(fragment.requireContext(), resource.errorMsg.toString())
                }
                else -> {}
            }
        }
        listener?.let { listener ->
            val paymentFragment = listener.fragment
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The payment screen's dialog is hidden before the follow-up request starts;
                    // the fragment branch above touches no dialog.
                    paymentFragment.loadingDialog.hideDialog()
                    // Observed with the payment fragment's view lifecycle, so updates from this
                    // follow-up request stop once that view is destroyed.
                    paymentFragment.rewardCartViewModel.postOrder(resource.data!!.orderId)
                        .observe(paymentFragment.viewLifecycleOwner, StatusObserver)
                    showToast(paymentFragment.requireContext(), paymentFragment.getString(R.string.reward_order_placed))
                }
                Resource.Status.ERROR -> {
                    paymentFragment.loadingDialog.hideDialog()
                    showToast(paymentFragment.requireContext(), resource.errorMsg.toString())
                }
                else -> {}
            }
        }
    }
}
