/*
 * Shows the township names from the list that callFrom picks; a tap writes the township and its
 * new-town flag to that view model, then goes back. Any callFrom other than "rewardCart", or none
 * at all, means the normal cart.
 */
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
 * Lists the townships of the chosen city that the view model "callFrom" names holds; a pick is
 * written back there and the address screen shows it when it comes back.
 */
class ChooseTownshipFragment : Fragment() {
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_choose_township, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isRewardCart = arguments?.getString("callFrom") == "rewardCart"
        val townList = if (isRewardCart) rewardCartViewModel.townList else cartViewModel.townList

        val lvTownship = view.findViewById<ListView>(R.id.lvTownship)
        // Rows follow townList order, so a row's position indexes townList directly; an empty list
        // shows no rows.
        lvTownship.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, townList.map { it.name })
        lvTownship.setOnItemClickListener { _, _, position, _ ->
            if (isRewardCart) {
                rewardCartViewModel.userSelectedTown = townList[position]
                rewardCartViewModel.isNewSelectedTown = true
            } else {
                cartViewModel.userSelectedTown = townList[position]
                cartViewModel.setNewSelectedTown(true)
            }
            findNavController().navigateUp()
        }
    }
}
