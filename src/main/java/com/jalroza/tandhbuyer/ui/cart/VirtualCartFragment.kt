/*
 * Shows one virtual product's cart through the activity-scoped CartViewModel, so cartData and
 * paymentService outlive this fragment's view. The cart detail request drives the loading dialog,
 * and on success the response is stored in cartData and fills two lists. The first is the product
 * line, read-only because its adapter gets no listener. The second is a four-column grid of
 * payment services. Tapping a service stores it as paymentService and opens the payment screen at
 * once. The Buy button opens it only when a service with a non-zero id is already stored.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.databinding.FragmentVirtualCartBinding
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.cart.adapter.CartItemListAdapter
import com.jalroza.tandhbuyer.ui.cart.adapter.PaymentListAdapter
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * The cart of one virtual product, for the productID and skuID CartActivity set: the line and the
 * payment services.
 */
class VirtualCartFragment : Fragment(), PaymentListAdapter.ItemChooseListener {
    private val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var binding: FragmentVirtualCartBinding
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVirtualCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here, not at declaration, because requireActivity() needs the fragment to be
        // attached.
        loadingDialog = LoadingDialog(requireActivity())

        binding.iconBack.setOnClickListener {
            // Back closes the whole host activity, not only this fragment.
            requireActivity().finish()
        }
        binding.btnBuy.setOnClickListener {
            // The default service (id 0) means none has been chosen yet.
            if (cartViewModel.paymentService.id == 0) {
                showToast(requireContext(), getString(R.string.cart_choose_payment))
            } else {
                openPaymentScreen(cartViewModel.paymentService.id)
            }
        }
        binding.rvSelectedProductListSC.layoutManager = LinearLayoutManager(context)
        binding.rvPaymentType.layoutManager = GridLayoutManager(context, 4)

        // Observed with viewLifecycleOwner, so a recreated view registers a fresh observer and the
        // old one stops with the old view.
        cartViewModel.getCartDetailForVirtual().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // cartData must be set before any payment tile can be tapped, because
                    // onItemChoose indexes cartData.paymentService by the tapped position; the
                    // adapter is only created afterwards in setUpData.
                    cartViewModel.cartData = it.data!!
                    setUpData(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // A null errorMsg is shown as the text "null".
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpData(data: CartResponseData) {
        // Passing null as the listener hides the plus, minus and remove buttons, so the virtual
        // line's quantity cannot be changed here.
        binding.rvSelectedProductListSC.adapter = CartItemListAdapter(data.productInfo, null)
        // The fragment is the listener, so a tap comes back to onItemChoose with the tile's
        // position.
        binding.rvPaymentType.adapter = PaymentListAdapter(data.paymentService, this)
    }

    override fun onItemChoose(position: Int) {
        // The adapter and cartData share the same list object, so positions match; e.g. tapping
        // the third tile stores paymentService[2].
        cartViewModel.paymentService = cartViewModel.cartData.paymentService[position]
        // Unlike Buy, this path needs no id-0 check, because a real service has just been stored.
        openPaymentScreen(cartViewModel.paymentService.id)
    }
}
