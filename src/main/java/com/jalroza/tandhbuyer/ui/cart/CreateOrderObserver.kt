/*
 * Turns the answer to a payment form's order request into feedback for the user. On success the
 * order id is posted through CartViewModel, with StatusObserver following that request; on failure
 * the server's message is shown.
 */
package com.jalroza.tandhbuyer.ui.cart

import androidx.lifecycle.Observer
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.showToast

/**
 * Follows the order a payment form created: a created order is posted and the user told; a refused
 * one shows the server's message.
 */
class CreateOrderObserver(private val listener: PaymentClickListener) : Observer<Resource<PostOrderResponse>> {
    override fun onChanged(resource: Resource<PostOrderResponse>) {
        // The form's fragment, reached through the listener, supplies the view model, the dialog
        // and the context.
        val fragment = listener.fragment
        when (resource.status) {
            // LOADING changes nothing here; the dialog is hidden only on SUCCESS or ERROR.
            Resource.Status.LOADING -> {

            }
            Resource.Status.SUCCESS -> {
                fragment.loadingDialog.hideDialog()
                fragment.cartViewModel.postOrder(resource.data!!.orderId)
                    .observe(fragment.viewLifecycleOwner, StatusObserver)
                showToast(fragment.requireContext(), fragment.getString(R.string.cart_order_placed))
            }
            Resource.Status.ERROR -> {
                fragment.loadingDialog.hideDialog()
                showToast(fragment.requireContext(), resource.errorMsg.toString())
            }
        }
    }
}
