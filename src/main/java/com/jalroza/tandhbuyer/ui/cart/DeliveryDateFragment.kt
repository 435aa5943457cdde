/*
 * Loads delivery slots for the estimate-day range of whichever cart holds products, then fills a
 * date spinner and, for the chosen date, radio buttons for the service times that are not taken.
 * The slot data is copied into CartViewModel, and the free-time filter reads it from there, so
 * setUpData must run before any date's times are shown. OK copies the chosen date and times into
 * CartViewModel and calls updateDeliveryDateAndTime; only a success goes back to the cart.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.DeliverySerivceTime
import com.jalroza.tandhbuyer.model.response.DeliverySlotResponseData
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.LoadingDialog
import com.jalroza.tandhbuyer.util.showToast

/**
 * Offers the open delivery dates and, for the chosen date, the service times not yet taken; OK
 * saves the pick on the server and goes back to the cart, which shows it when it reloads.
 */
class DeliveryDateFragment : Fragment() {
    private val cartViewModel: CartViewModel by activityViewModels()
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var spDeliveryDate: Spinner
    private lateinit var rgDeliveryTime: RadioGroup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delivery_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireActivity())
        spDeliveryDate = view.findViewById(R.id.spDeliveryDate)
        rgDeliveryTime = view.findViewById(R.id.rgDeliveryTime)

        // The estimate days come from the reward cart when it holds products, else from the cart.
        val deliveryInfo = if (rewardCartViewModel.rewardCartDeail.productInfo.isNotEmpty())
            rewardCartViewModel.rewardCartDeail.deliveryInfo
        else
            cartViewModel.cartData.deliveryInfo
        // The request asks for dates between the two estimate days that the chosen delivery info
        // gives.
        getDeliverySlotAPICall(deliveryInfo.fromEstDeliveryDay, deliveryInfo.toEstDeliveryDay)

        view.findViewById<Button>(R.id.btnDeliveryDateOk).setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, no view has that id, and the
            // lookup gives null.
            val checked = rgDeliveryTime.findViewById<RadioButton>(rgDeliveryTime.checkedRadioButtonId)
            if (checked == null) {
                showToast(requireContext(), getString(R.string.reward_choose_time))
            } else {
                // The tag is the DeliverySerivceTime that showFreeTimes attached to this button.
                val time = checked.tag as DeliverySerivceTime
                cartViewModel.userSelectedDate = spDeliveryDate.selectedItem as String
                cartViewModel.userSelectedDeliFromTime = time.fromTime
                cartViewModel.uesrSelectedDeliToTime = time.toTime
                updateDeliveryDateAPICall()
            }
        }
    }

    private fun getDeliverySlotAPICall(fromEstDeliveryDay: Int, toEstDeliveryDay: Int) {
        cartViewModel.getDeliverySlot(fromEstDeliveryDay, toEstDeliveryDay).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setUpData(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpData(data: DeliverySlotResponseData) {
        cartViewModel.deliverySlotData = data
        // The first seven dates make week one and the rest make week two; with ten dates that is
        // seven and three, and joined again they give all ten in order.
        cartViewModel.weekOneDateList = data.dateList.take(7)
        cartViewModel.weekTwoDateList = data.dateList.drop(7)
        cartViewModel.deliveryServiceTimeList = data.deliveryServiceTime
        cartViewModel.occupiedList = data.occupied
        // Taken slots in the "date(from-to)" form a delivery date is kept in.
        cartViewModel.occupiedDateTimeList = data.occupied.map { "${it.deliveryDate}(${it.fromTime}-${it.toTime})" }

        val dateList = cartViewModel.weekOneDateList + cartViewModel.weekTwoDateList
        spDeliveryDate.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, dateList)
        spDeliveryDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each date choice rebuilds the time buttons for that date.
                showFreeTimes(dateList[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun showFreeTimes(date: String) {
        // The old buttons go first, which also drops any time checked for the previous date.
        rgDeliveryTime.removeAllViews()
        cartViewModel.deliveryServiceTimeList
            .filter { !cartViewModel.occupiedDateTimeList.contains("$date(${it.fromTime}-${it.toTime})") }
            .forEach {
                // No id is set; RadioGroup gives a child without one an id when it is added, so
                // checkedRadioButtonId can find it.
                val rbTime = RadioButton(requireContext())
                rbTime.text = "${it.fromTime} - ${it.toTime}"
                rbTime.tag = it
                rgDeliveryTime.addView(rbTime)
            }
    }

    private fun updateDeliveryDateAPICall() {
        cartViewModel.updateDeliveryDateAndTime().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Only a saved pick goes back; on error the screen stays, so another slot can
                    // be tried.
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
            }
        }
    }
}
