/*
 * Shows the normal cart and changes it through CartViewModel, whose cartData holds the last cart
 * the server returned. Each quantity change or removal is sent, and reloadAfter then fetches the
 * cart again, which replaces cartData and rebuilds both lists and the totals. Choosing a payment
 * service stores it on the view model and opens that service's screen through openPaymentScreen.
 * Cash on delivery creates and posts the order here, then reloads. The adapters call back with
 * list positions that index cartData.productInfo and cartData.paymentService, so those lists must
 * match the ones the adapters were built with.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.cart.adapter.CartItemListAdapter
import com.jalroza.tandhbuyer.ui.cart.adapter.PaymentListAdapter
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.decimalSeparator
import com.jalroza.tandhbuyer.util.showToast

/**
 * Opens the payment screen of a service, as RewardCartFragment.onItemChoose does: 2 is KBZPay, 5 a
 * bank transfer, any other the general payment screen.
 */
fun Fragment.openPaymentScreen(paymentServiceId: Int) {
    // Every screen opened from here is told that it pays for the normal cart.
    val bundle = bundleOf("callFrom" to "cart")
    when (paymentServiceId) {
        2 -> findNavController().navigate(R.id.KPayFragment, bundle)
        5 -> findNavController().navigate(R.id.bankPaymentFragment, bundle)
        else -> findNavController().navigate(R.id.paymentFragment, bundle)
    }
}

/**
 * The normal cart: its lines with quantity changes and removal, the delivery info, the totals, the
 * payment services and cash on delivery.
 */
class CartFragment : Fragment(), CartItemListAdapter.ItemActionListener, PaymentListAdapter.ItemChooseListener {
    private val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())

        // Back closes the whole activity rather than going up the navigation stack.
        view.findViewById<ImageView>(R.id.iconBack).setOnClickListener {
            requireActivity().finish()
        }
        view.findViewById<ImageView>(R.id.icEditDeliveryDate).setOnClickListener {
            findNavController().navigate(R.id.deliveryDateFragment)
        }
        view.findViewById<Button>(R.id.btnCashOnDelivery).setOnClickListener {
            createCashOnDeliveryOrder()
        }
        view.findViewById<RecyclerView>(R.id.rvCartItems).layoutManager = LinearLayoutManager(context)
        // Payment services are laid out four to a row.
        view.findViewById<RecyclerView>(R.id.rvPaymentType).layoutManager = GridLayoutManager(context, 4)
        getCartDetailAPICall()
    }

    private fun getCartDetailAPICall() {
        cartViewModel.getCartDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The fetched cart becomes the shared cartData that the quantity handlers,
                    // onItemChoose and DeliveryDateFragment read.
                    cartViewModel.cartData = it.data!!
                    setUpData(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpData(data: CartResponseData) {
        val view = requireView()
        // New adapters are built on every reload, so the positions they report refer to the latest
        // cartData.
        view.findViewById<RecyclerView>(R.id.rvCartItems).adapter = CartItemListAdapter(data.productInfo, this)
        view.findViewById<RecyclerView>(R.id.rvPaymentType).adapter = PaymentListAdapter(data.paymentService, this)

        view.findViewById<TextView>(R.id.tvDeliveryAddress).text =
            "${data.deliveryInfo.address} , ${data.deliveryInfo.areaInfo}"
        // An empty date string shows a placeholder text instead of a blank field.
        view.findViewById<TextView>(R.id.tvDeliveryDate).text =
            if (data.deliveryInfo.deliveryDate.isEmpty()) getString(R.string.cart_no_delivery_date)
            else data.deliveryInfo.deliveryDate
        view.findViewById<TextView>(R.id.tvDeliveryFee).text = "${decimalSeparator(data.deliveryFee)} Ks"
        view.findViewById<TextView>(R.id.tvNetAmount).text = "${decimalSeparator(data.netAmt)} Ks"
    }

    override fun onPlus(position: Int) {
        // The count is raised in the shared cartData before updateProductCart is asked, and the
        // reload that follows replaces it with the server's value.
        cartViewModel.cartData.productInfo[position].qty += 1
        updateProductCartAPICall()
    }

    override fun onMinus(position: Int) {
        // A line goes no lower than one; remove takes it out of the cart.
        if (cartViewModel.cartData.productInfo[position].qty > 1) {
            cartViewModel.cartData.productInfo[position].qty -= 1
            updateProductCartAPICall()
        }
    }

    override fun onRemove(position: Int) {
        val item = cartViewModel.cartData.productInfo[position]
        // A line is named by both its productId and its skuId.
        reloadAfter(cartViewModel.deleteCartItem(item.productId, item.skuId))
    }

    private fun updateProductCartAPICall() {
        reloadAfter(cartViewModel.updateProductCart())
    }

    /** Reloads the cart once the change has been answered, so the screen shows the server's cart. */
    private fun <T> reloadAfter(request: LiveData<Resource<T>>) {
        request.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    getCartDetailAPICall()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                    // Reloading after an error as well puts back the server's quantities, so a
                    // local change the server refused does not stay on screen.
                    getCartDetailAPICall()
                }
            }
        }
    }

    private fun createCashOnDeliveryOrder() {
        cartViewModel.createOrder(true, false).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The order is posted with the id that the created order returned, and
                    // StatusObserver follows that request while the cart is reloaded.
                    cartViewModel.postOrder(it.data!!.orderId).observe(viewLifecycleOwner, StatusObserver)
                    showToast(requireContext(), getString(R.string.cart_order_placed))
                    getCartDetailAPICall()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    override fun onItemChoose(position: Int) {
        // Kept on the view model so that the payment screen can show this service's name.
        cartViewModel.paymentService = cartViewModel.cartData.paymentService[position]
        openPaymentScreen(cartViewModel.paymentService.id)
    }
}
