/*
 * Collects a bank or general payment for either cart: callFrom from the arguments picks
 * CartViewModel or RewardCartViewModel for every value written, and the navigation destination
 * decides whether banks are fetched and shown. A picked receipt is read, Base64-encoded and stored
 * on the chosen view model, and a tapped bank button stores its id there. Submitting is left to
 * PaymentClickListener, which is given this fragment so that it and CreateOrderObserver can use
 * its view models and loading dialog. callFrom is set in onViewCreated, before the picker or the
 * bank buttons can be used.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.databinding.FragmentBankPaymentBinding
import com.jalroza.tandhbuyer.model.response.BankResponse
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * The payment form of the cart ("cart") or the reward cart ("rewardCart"): account number, remark
 * and receipt picture, submitted by PaymentClickListener. On the bankPaymentFragment destination
 * it also lists the banks to transfer to; on paymentFragment it has no bank list.
 */
class BankPaymentFragment : Fragment() {
    /**
     * Public, as is loadingDialog, because CreateOrderObserver reaches cartViewModel and
     * loadingDialog through the click listener.
     */
    val cartViewModel: CartViewModel by activityViewModels()
    val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    lateinit var binding: FragmentBankPaymentBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var callFrom: String

    // The system picker answers with the chosen picture's Uri, or null when nothing was picked.
    private val pickReceipt = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The whole picture is read into memory, and use closes the stream; NO_WRAP keeps the
            // Base64 text on one line with no newline characters.
            val bytes = requireContext().contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val encodedImage = Base64.encodeToString(bytes, Base64.NO_WRAP)
            if (callFrom == "cart") cartViewModel.encodedImage = encodedImage
            else rewardCartViewModel.encodedImage = encodedImage
            binding.ivReceipt.setImageURI(uri)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())
        // A missing argument gives "", which sends writes to the reward cart, as any value other
        // than "cart" does.
        callFrom = requireArguments().getString("callFrom", "")

        binding.tvPaymentServiceName.text =
            if (callFrom == "cart") cartViewModel.paymentService.name else rewardCartViewModel.paymentService.name

        // Both the bankPaymentFragment and the paymentFragment destinations use this class, so the
        // current destination id tells which form is on screen.
        if (findNavController().currentDestination?.id == R.id.bankPaymentFragment) {
            getBanksAPICall()
        } else {
            binding.layoutBanks.visibility = View.GONE
        }

        binding.btnChooseReceipt.setOnClickListener {
            pickReceipt.launch("image/*")
        }
        // The listener gets this fragment so that it can read the form and reach the view models
        // and dialog.
        binding.btnSubmit.setOnClickListener(PaymentClickListener(this))
    }

    private fun getBanksAPICall() {
        // Banks are fetched through CartViewModel and kept there, whichever cart is paying.
        cartViewModel.getBanks().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cartViewModel.bankList = it.data!!
                    showBanks(it.data)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    private fun showBanks(banks: List<BankResponse>) {
        // Cleared first, so a repeated SUCCESS does not add the same banks twice.
        binding.rgBanks.removeAllViews()
        for (bank in banks) {
            val button = RadioButton(requireContext())
            // Each button needs its own id for the RadioGroup to keep just one of them checked.
            button.id = View.generateViewId()
            button.text = "${bank.name}\n${bank.accountName}\n${bank.accountNo}"
            // The chosen bank's id goes to the view model that callFrom names, at the moment the
            // button is tapped.
            button.setOnClickListener {
                if (callFrom == "cart") cartViewModel.selectedBankID = bank.id
                else rewardCartViewModel.selectedBankID = bank.id
            }
            binding.rgBanks.addView(button)
        }
    }
}
