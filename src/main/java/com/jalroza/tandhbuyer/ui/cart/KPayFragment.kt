/*
 * Starts a KBZPay order for the cart or reward cart that callFrom names, using the phone number
 * typed on the screen. Both kinds of order go through observeOrder, which stores the returned
 * transaction id on the same view model and then checks its status through CartViewModel. The
 * loading dialog opens on the order's LOADING and stays up across the status check. It closes on
 * that check's SUCCESS or ERROR, or on the order's own ERROR.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * KBZPay for the cart ("cart") or the reward cart ("rewardCart"): orders with the entered phone,
 * then asks the payment status of the order's transaction and tells the user.
 */
class KPayFragment : Fragment() {
    private val cartViewModel: CartViewModel by activityViewModels()
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var callFrom: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_k_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())
        // A missing argument gives "", so only "cart" uses the cart's order call, and any other
        // value redeems through the reward cart.
        callFrom = requireArguments().getString("callFrom", "")

        view.findViewById<Button>(R.id.btnKPay).setOnClickListener {
            val phone = view.findViewById<EditText>(R.id.etKPayPhone).text.toString()
            if (callFrom == "cart") {
                cartViewModel.paymentPhone = phone
                observeOrder(cartViewModel.createOrderByKBZPay())
            } else {
                rewardCartViewModel.paymentPhone = phone
                observeOrder(rewardCartViewModel.redeemOrderByKPay(false, false, false))
            }
        }
    }

    /**
     * Both order calls return a Resource of PostOrderResponse, so one observer serves them both.
     */
    private fun observeOrder(order: LiveData<Resource<PostOrderResponse>>) {
        order.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    // The dialog is left open here; checkKPayStatusAPICall hides it when its
                    // answer arrives.
                    val transactionID = it.data!!.transactionId
                    if (callFrom == "cart") cartViewModel.transactionID = transactionID
                    else rewardCartViewModel.transactionID = transactionID
                    checkKPayStatusAPICall(transactionID)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    private fun checkKPayStatusAPICall(transactionID: String) {
        cartViewModel.checkKPayStatus(transactionID).observe(viewLifecycleOwner) {
            when (it.status) {
                // Nothing is done on LOADING, since the dialog opened for the order is still
                // showing.
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), getString(R.string.kpay_paid))
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }
}
