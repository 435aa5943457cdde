/*
 * Shows the reward-cart checkout screen. It loads the cart detail for the product and SKU held in
 * the activity-scoped RewardCartViewModel, then fills in the address, phone, delivery date,
 * remark, duration, fee and net amount, and lists the products and payment services. The same view
 * model carries the cart and the chosen payment service to the address, date and payment screens
 * reached by navigation. The redeem buttons call redeemOrder and hand its result to
 * RedeemOrderObserver. A payment tap stores the service and routes by its id.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.databinding.FragmentRewardCartBinding
import com.jalroza.tandhbuyer.model.response.RewardCartDetail
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.ui.cart.adapter.PaymentListAdapter
import com.jalroza.tandhbuyer.ui.cart.adapter.RewardCartItemListAdapter
import com.jalroza.tandhbuyer.util.LanguageSharedPreference
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.decimalSeparator
import com.jalroza.tandhbuyer.util.showToast

class RewardCartFragment : Fragment(), PaymentListAdapter.ItemChooseListener {
    /**
     * Scoped to the host activity, so rewardCartDeail, productID, skuID and paymentService are
     * shared with the other fragments of that activity.
     */
    private val viewModel: RewardCartViewModel by activityViewModels()
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * If none of the three flags is true, setUpData leaves the localized prompts unset, so the
     * layout's own text stays.
     */
    private var isEnglish: Boolean = false
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false

    private lateinit var rewardCartItemAdapter: RewardCartItemListAdapter
    private lateinit var cartPaymentAdapter: PaymentListAdapter

    private lateinit var binding: FragmentRewardCartBinding
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are created here rather than as field initializers because requireActivity and
        // requireContext need the fragment to be attached.
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        view.findViewById<ImageView>(R.id.iconBack).setOnClickListener {
            requireActivity().finish()
        }
        // The observer is bound to viewLifecycleOwner, so results that arrive after the view is
        // destroyed are not delivered.
        getRewardCartDetailAPICall()
        binding.icEditAddressRRCart.setOnClickListener {
            findNavController().navigate(R.id.deliveryAddressFragmentReward)
        }
        binding.icEditDeliveryDateRRCart.setOnClickListener {
            findNavController().navigate(R.id.deliveryDateFragment)
        }
        // The button starts disabled and is enabled by any state change of rdCod. The click
        // handler still checks rdCod.isChecked before redeeming.
        binding.btnRedeemNormalProduct.isEnabled = false

        binding.rdCod.setOnCheckedChangeListener { _, _ ->
            binding.btnRedeemNormalProduct.isEnabled = true
        }

        binding.btnRedeemNormalProduct.setOnClickListener {
            if (binding.rdCod.isChecked) {
                // The normal path sends isEnoughReward=false and isCOD=true. An empty product list
                // shows a fixed toast instead of calling the API.
                if (viewModel.rewardCartDeail.productInfo.isNotEmpty()){
                    redeemOrderAPICall(false,true)
                }else{
                    showToast(requireContext(),"\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b")
                }
            }
        }
        // The virtual redeem needs no COD choice and sends isEnoughReward=true and isCOD=false,
        // with the same empty-cart toast.
        binding.btnRedeemVirtualProduct.setOnClickListener {
            if (viewModel.rewardCartDeail.productInfo.isNotEmpty()){
                redeemOrderAPICall(true,false)
            }else{
                showToast(requireContext(),"\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b")
            }
        }
    }

    /**
     * The third redeemOrder argument is always false here. RedeemOrderObserver receives this
     * fragment, so it can call back into it.
     */
    private fun redeemOrderAPICall(isEnoughReward: Boolean, isCOD: Boolean) {
        viewModel.redeemOrder(isEnoughReward, isCOD, false)
            .observe(viewLifecycleOwner, RedeemOrderObserver(this))
    }
    /**
     * Public, so code outside this class can call it. Only SUCCESS is handled, with a toast;
     * LOADING and ERROR are ignored.
     */
    fun processPOSTOrderAPI(orderID:Int){
        viewModel.postOrder(orderID).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    showToast(requireContext(),"Success")
                }
                else -> {}
            }
        }
    }
    /**
     * LOADING hides the whole root behind the dialog. SUCCESS shows the root again and stores the
     * data on the view model, where the click handlers and onItemChoose read it. ERROR only hides
     * the dialog, so the root stays GONE.
     */
    private fun getRewardCartDetailAPICall() {
        viewModel.getRewardCartDetail(viewModel.productID, viewModel.skuID).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    binding.root.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    binding.root.visibility = View.VISIBLE

                    loadingDialog.hideDialog()
                    // This requires SUCCESS to carry non-null data.
                    viewModel.rewardCartDeail = it.data!!
                    setUpData(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    private fun setUpData(data: RewardCartDetail) {

        // Only the first product's productTypeId is checked. Any type other than 1 hides the
        // address, delivery info, COD option and normal redeem button for the whole cart; an
        // empty cart keeps them, so the redeem button can show its empty-cart toast.
        if (data.productInfo.isNotEmpty() && data.productInfo[0].productTypeId != 1) {
            binding.layoutDeliAddressRCart.visibility = View.GONE
            binding.layoutDeliveryInfoRCart.visibility = View.GONE
            binding.tvOR.visibility = View.GONE
            binding.rdCod.visibility = View.GONE
            binding.btnRedeemNormalProduct.visibility = View.GONE
            // In a non-type-1 cart, a zero rewardAmount on the first product shows the virtual
            // redeem button and hides the payment list, its title and its divider. Otherwise the
            // payment list stays visible for choosing a paid service.
            if (data.productInfo[0].rewardAmount==0.0){
                binding.btnRedeemVirtualProduct.visibility=View.VISIBLE
                binding.rvPaymentType.visibility=View.GONE
                binding.tvPaymentServiceTitle.visibility=View.GONE
                binding.dividerPaymentService.visibility=View.GONE
            }

        }

        // Grid with 4 columns. This fragment is the listener, so a tap reaches onItemChoose with
        // the item's position.
        cartPaymentAdapter  = PaymentListAdapter(data.paymentService, this@RewardCartFragment)
        binding.rvPaymentType.layoutManager = GridLayoutManager(context, 4)
        binding.rvPaymentType.adapter = cartPaymentAdapter

        // Reads viewModel.rewardCartDeail, which the SUCCESS branch has just set to this same
        // data.
        rewardCartItemAdapter = RewardCartItemListAdapter(viewModel.rewardCartDeail.productInfo)
        binding.rvSelectedProductListRCart.layoutManager = LinearLayoutManager(context)
        binding.rvSelectedProductListRCart.adapter = rewardCartItemAdapter

        // delivery address
        val areaInfo = data.deliveryInfo.areaInfo
        var township = ""
        var detailsAddress=""
        // areaInfo is split on the separator character in the literal. The first part becomes
        // township and the second becomes detailsAddress, so "A ၊ B" gives "A" and "B".
        if (areaInfo.isNotEmpty()) {
            val splitData = areaInfo.split("၊")
            township = splitData[0].trim()
            detailsAddress = splitData[1].trim()
        }
        // A blank areaInfo shows an add-address prompt in the language chosen by the flags.
        if (areaInfo.isNullOrEmpty()) {
            if (isEnglish)
                binding.tvDeliveryAddressRewardCart.text = "Please Add delivery address."
            else {
                if (isUnicode)
                    binding.tvDeliveryAddressRewardCart.text = "Delivery ပို့ရန် လိပ်စာ ထည့်သွင်းပါ။"
                else if (isZawgyi)
                    binding.tvDeliveryAddressRewardCart.text = "Delivery \u1015\u102d\u102f\u1094\u101b\u1014\u1039 \u101c\u102d\u1015\u1039\u1005\u102c \u1011\u100a\u1037\u1039\u101e\u103c\u1004\u1039\u1038\u1015\u102b\u104b"
            }
        }else{
            // If the township part equals the fixed literal, only the detail part follows the
            // address. For example, address "X" with areaInfo "T ၊ D" shows "X , D" when T
            // matches, and "X , T ၊ D" otherwise.
            if (township== "All Township (\u1019\u103c\u102d\u102f\u1014\u101a\u103a\u1021\u102c\u1038\u101c\u102f\u1036\u1038)"){
                binding.tvDeliveryAddressRewardCart.text = "${data.deliveryInfo.address} , $detailsAddress"
            }

            else{
                binding.tvDeliveryAddressRewardCart.text = "${data.deliveryInfo.address} , ${data.deliveryInfo.areaInfo}"

            }

        }
        val phoneNum = data.deliveryInfo.phoNo
        // A blank phone number hides the view. Otherwise the number is shown as it is.
        if (phoneNum.isNullOrEmpty()) {
            binding.tvPhoneNumRCart.visibility = View.GONE
        } else {
            binding.tvPhoneNumRCart.text = phoneNum
        }
        val deliveryDate = data.deliveryInfo.deliveryDate
        // A missing date shows a localized prompt to pick the delivery date and time.
        if (deliveryDate.isNullOrEmpty()) {
            if (isEnglish)
                binding.tvDeliveryDate.text = "Please Select Delivery Date and Time"
            else {
                if (isUnicode)
                    binding.tvDeliveryDate.text = "Delivery ပို့ပေးရမည့် ရက်နှင့်အချိန် ကိုရွေးချယ်ပါ။"
                else if (isZawgyi)
                    binding.tvDeliveryDate.text = "Delivery \u1015\u102d\u102f\u1094\u1031\u1015\u1038\u101b\u1019\u100a\u1037\u1039 \u101b\u1000\u1039\u108f\u103d\u1004\u1037\u1039\u1021\u1001\u103a\u102d\u1014\u1039 \u1000\u102d\u102f\u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b\u104b"
            }
        } else {
            binding.tvDeliveryDate.text = deliveryDate
        }
        val remark = data.deliveryInfo.remark
        // The remark view is made visible only for a non-empty remark. The text is set as EDITABLE
        // so it can be changed in place.
        if (!remark.isNullOrEmpty()) {
            binding.etRemarkRCart.visibility = View.VISIBLE
            binding.etRemarkRCart.setText(remark, TextView.BufferType.EDITABLE)
        }
            if (isEnglish){
                // More than one starting day uses the plural with a dash, e.g. 2 and 5 give "2
                // days - 5 days". Otherwise 1 and 3 give "1 day - 3 days".
                if (data.deliveryInfo.fromEstDeliveryDay > 1) {
                    binding.etDeliveryDuration.text =
                        "${data.deliveryInfo.fromEstDeliveryDay} days - ${data.deliveryInfo.toEstDeliveryDay} days"
                } else {
                    binding.etDeliveryDuration.text =
                        "${data.deliveryInfo.fromEstDeliveryDay} day - ${data.deliveryInfo.toEstDeliveryDay} days"
                }
            }
           else{
                // The two Myanmar branches use the same day unit at both ends and have no singular
                // or plural split.
                if (isUnicode)
                    binding.etDeliveryDuration.text ="${data.deliveryInfo.fromEstDeliveryDay} ရက် - ${data.deliveryInfo.toEstDeliveryDay} ရက်"
                else if (isZawgyi)
                    binding.etDeliveryDuration.text =  "${data.deliveryInfo.fromEstDeliveryDay} ရက္ - ${data.deliveryInfo.toEstDeliveryDay} ရက္"
            }




        // deliveryFee is truncated by toLong before formatting, so 1500.9 becomes 1500. netAmt is
        // passed as it is. Both values get a " Ks" suffix.
        binding.etDeliveryFee.text = "${decimalSeparator(data.deliveryFee.toLong())} Ks"
        binding.etNetAmount.text = "${decimalSeparator(data.netAmt)} Ks"

    }

    override fun onItemChoose(position: Int) {
        // The chosen service is saved on the shared view model before navigating, so the
        // destination can read it. The "callFrom" value "rewardCart" goes in the bundle. Id 2
        // opens the KPay screen, id 5 opens the bank screen, and any other id opens the general
        // payment screen.
        viewModel.paymentService = viewModel.rewardCartDeail.paymentService[position]
        val bundle = bundleOf("callFrom" to "rewardCart")
        when (viewModel.rewardCartDeail.paymentService[position].id) {
            2 -> findNavController().navigate(R.id.KPayFragment,bundle)
            5 -> findNavController().navigate(R.id.bankPaymentFragment,bundle)
            else ->  findNavController().navigate(R.id.paymentFragment,bundle)
        }


    }
}
