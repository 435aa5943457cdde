/*
 * Fills one item_cart_payment tile per payment service, loading its imgUrl with Glide into
 * ivPaymentType. Taps are reported by list position only, so the listener looks the service up in
 * its own copy of the same list.
 */
package com.jalroza.tandhbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.databinding.ItemCartPaymentBinding
import com.jalroza.tandhbuyer.model.response.CartResponseData

/**
 * The payment services as a grid of pictures; a tap hands the service's position to the listener.
 */
class PaymentListAdapter(
    private val paymentList: List<CartResponseData.PaymentServiceCart>,
    private val listener: ItemChooseListener
) : RecyclerView.Adapter<PaymentListAdapter.ViewHolder>() {

    interface ItemChooseListener {
        fun onItemChoose(position: Int)
    }

    class ViewHolder(val binding: ItemCartPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCartPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.itemView).load(paymentList[position].imgUrl).into(holder.binding.ivPaymentType)
        // The bind-time position is sent as is; for example, the first tile reports 0. It matches
        // paymentList's index because this adapter never changes the list.
        holder.itemView.setOnClickListener { listener.onItemChoose(position) }
    }

    override fun getItemCount(): Int = paymentList.size
}
