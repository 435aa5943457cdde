package com.jalroza.tandhbuyer.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.viewmodels.CartViewModel
import com.jalroza.tandhbuyer.model.viewmodels.RewardCartViewModel

/**
 * Lists the cities the address screen loaded into the view model that "callFrom" names; a pick is
 * written back there and the address screen shows it when it comes back.
 */
class ChooseCityFragment : Fragment() {
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_choose_city, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isRewardCart = arguments?.getString("callFrom") == "rewardCart"
        val cityList = if (isRewardCart) rewardCartViewModel.cityList else cartViewModel.cityList

        val lvCity = view.findViewById<ListView>(R.id.lvCity)
        lvCity.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, cityList.map { it.name })
        lvCity.setOnItemClickListener { _, _, position, _ ->
            // A new city needs its own township, so the township pick of the old one is dropped.
            if (isRewardCart) {
                rewardCartViewModel.userSelectedCity = cityList[position]
                rewardCartViewModel.isNewSelectedCity = true
                rewardCartViewModel.isNewSelectedTown = false
            } else {
                cartViewModel.userSelectedCity = cityList[position]
                cartViewModel.setNewSelectedCity(true)
                cartViewModel.setNewSelectedTown(false)
            }
            findNavController().navigateUp()
        }
    }
}
