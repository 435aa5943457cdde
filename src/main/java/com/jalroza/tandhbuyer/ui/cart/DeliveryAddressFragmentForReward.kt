/*
 * Lets the user pick a city, township, address and note for a reward order's delivery. The state
 * lives in an activity-scoped RewardCartViewModel, which holds the draft delivery info and the
 * current city and town selections. When the view is created, the stored info fills the form and
 * the city list is fetched. The saved city name is then matched against that list, and that city's
 * townships are fetched, defaulting to the first one. Pressing OK copies the selection and text
 * fields into the draft and sends it through updateDeliveryInfo, returning to the previous screen
 * on success.
 */
package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.databinding.FragmentDeliveryAddressBinding
import com.jalroza.tandhbuyer.model.response.City
import com.jalroza.tandhbuyer.model.response.CityListResponse
import com.jalroza.tandhbuyer.model.response.TownData
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.LoadingDialog

class DeliveryAddressFragmentForReward : Fragment() {
    private lateinit var binding: FragmentDeliveryAddressBinding
    private var cityList = CityListResponse()
    /**
     * Set when the fetched township list for the chosen city is null or empty; it blocks
     * navigation to the township picker and stops OK from overwriting the delivery charge and
     * estimated days.
     */
    private var isNoTownship = false
    private var townList = TownData()
    /**
     * Scoped to the activity, so the selections and draft held here outlive this fragment and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: RewardCartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * City name taken from the saved delivery info; the city-list response is searched for an
     * entry with exactly this name.
     */
    private var selectedCityName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentDeliveryAddressBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        selectedCityName = viewModel.rewardCartDeail.deliveryInfo.cityName
        val selectedTownName =
            viewModel.rewardCartDeail.deliveryInfo.townshipName

        loadData()

        // When isNewSelectedCity is false the labels show the saved names, falling back to
        // placeholder literals when a name is null or empty; otherwise they keep their current
        // text until the fetches below fill them.
        if (!viewModel.isNewSelectedCity) {
            if (!selectedCityName.isNullOrEmpty()) {
                binding.tvChooseCity.text = selectedCityName
            } else {
                binding.tvChooseCity.text = "မြို့"
            }
            if (!selectedTownName.isNullOrEmpty()) {
                binding.tvChooseTownship.text = selectedTownName
            } else {
                binding.tvChooseTownship.text = "မြို့နယ်"
            }
        }

        viewModel.userSelectedCity
        viewModel.userSelectedTown
        binding.btnOk.setOnClickListener {
            // A label still holding the city placeholder literal, or a selected city id of 0,
            // counts as no city chosen, so only a toast is shown and nothing is sent.
            if (binding.tvChooseCity.text != "မြို့" && viewModel.userSelectedCity.id != 0) {
                viewModel.rewardCartDeail.deliveryInfo.townshipId =
                    viewModel.userSelectedTown.id
                viewModel.rewardCartDeail.deliveryInfo.cityId =
                    viewModel.userSelectedCity.id
                viewModel.rewardCartDeail.deliveryInfo.address =
                    binding.etAddress.text.toString()
                // The display string is the city name, the separator literal, then the town name.
                viewModel.selectedCity = (
                    viewModel.userSelectedCity.name + " ၊ " + viewModel.userSelectedTown.name
                )
                viewModel.rewardCartDeail.deliveryInfo.remark =
                    binding.etNote.text.toString()
                // With no townships, the previously stored delivery amount and estimated day range
                // are left unchanged.
                if (!isNoTownship) {
                    viewModel.rewardCartDeail.deliveryInfo.deliveryAmt =
                        viewModel.userSelectedTown.serviceAmount
                    viewModel.rewardCartDeail.deliveryInfo.fromEstDeliveryDay =
                        viewModel.userSelectedTown.fromEstDeliveryDay
                    viewModel.rewardCartDeail.deliveryInfo.toEstDeliveryDay =
                        viewModel.userSelectedTown.toEstDeliveryDay
                }


                // Runs only after every field is copied, because the request sends the view
                // model's draft.
                callUpdateDeliveryInfoAPI()
            } else {
                Toast.makeText(context, "Please select City", Toast.LENGTH_LONG).show()
            }
        }
        // Both pickers receive callFrom set to rewardCart in their arguments.
        val bundle = bundleOf("callFrom" to "rewardCart")

        binding.tvChooseCity.setOnClickListener {
            findNavController().navigate(
                R.id.action_RewardDeliveryAddressFragment_to_chooseCityFragment, bundle
            )
        }

        binding.tvChooseTownship.setOnClickListener {
            if (!isNoTownship)
                findNavController().navigate(
                    R.id.action_RewardDeliveryAddressFragment_to_chooseTownshipFragment, bundle
                )
        }
        return binding.root
    }

    private fun loadTownData() {
        // An id of 0 is treated as no selection, so no town request is made.
        if (viewModel.userSelectedCity.id != 0) {
            binding.tvChooseCity.text = viewModel.userSelectedCity.name
            getTownData(viewModel.userSelectedCity.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.imgArrowBack)
            .setOnClickListener {
                // Replaces the shared city selection with a new City before navigating up.
                viewModel.userSelectedCity = City()
                findNavController().navigateUp()
            }
    }

    private fun callUpdateDeliveryInfoAPI() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed; the dialog
        // shows while loading and hides on either outcome, but only success navigates up.
        viewModel.updateDeliveryInfo().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
            }

        }
    }

    private fun getTownData(id: Int) {
        viewModel.getTownData(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    // A SUCCESS resource is assumed to carry data; a null here throws.
                    townList = it.data!!
                    if (townList.townList != null && townList.townList.isNotEmpty()) {
                        isNoTownship = false
                        // Unless the user already chose a town, the first town becomes the
                        // selection and the list is cached in the view model; for towns [T1, T2],
                        // T1 is selected and shown on the label.
                        if (!viewModel.isNewSelectedTown) {

                            viewModel.userSelectedTown = townList.townList[0]
                            viewModel.townList = townList.townList
                            binding.tvChooseTownship.text = townList.townList[0].name
                            viewModel.userSelectedTown = townList.townList[0]

                        } else {
                            binding.tvChooseTownship.text = viewModel.userSelectedTown.name
                        }
                    } else {
                        // With no townships the label shows a fixed message, and isNoTownship
                        // disables the picker.
                        binding.tvChooseTownship.text = "မြို့နယ်မရှိပါ"
                        isNoTownship = true
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun loadData() {
        // Text fields are filled from the draft before the city request, so they show even if that
        // request fails.
        fillData()

        viewModel.getCity().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, response.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    cityList = response.data!!
                    viewModel.cityList = response.data!!.cityList

                    // With no new city chosen, the saved name is matched against the list. For
                    // cities [A id 3, B id 5] and saved name "B", userSelectedCity becomes B and
                    // towns for id 5 are fetched. If names repeat, the last match wins; if none
                    // match, the previous selection stays. An empty saved name fetches nothing.
                    if (!viewModel.isNewSelectedCity) {
                        if (!selectedCityName.isNullOrEmpty()) {
                            for (i in 0 until response.data!!.cityList.size) {
                                if (response.data!!.cityList[i].name == selectedCityName) {
                                    viewModel.userSelectedCity = response.data!!.cityList[i]
                                }
                            }
                            loadTownData()
                        }
                    } else {
                        // A newly chosen city clears the cached towns before its own towns are
                        // loaded.
                        viewModel.townList.clear()
                        loadTownData()
                    }


                }
                else -> {

                }
            }
        }

    }

    private fun fillData() {
        binding.etAddress.setText(viewModel.rewardCartDeail.deliveryInfo.address)
        binding.etNote.setText(viewModel.rewardCartDeail.deliveryInfo.remark)
    }

    companion object {
        const val TAG = "DeliveryAddressFragment"

        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): DeliveryAddressFragmentForReward {

            return DeliveryAddressFragmentForReward()
        }
    }
}
