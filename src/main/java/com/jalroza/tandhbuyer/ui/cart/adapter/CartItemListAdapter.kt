/*
 * Binds each cart line of productList to an item_cart_product row showing name, variation, price
 * in Ks and quantity. With a listener, the row's three buttons report the holder's current adapter
 * position. The adapter never changes productList itself, so a change shows only after the owner
 * updates the list and notifies the adapter.
 */
package com.jalroza.tandhbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.util.decimalSeparator

/**
 * The cart's lines. Without a listener (the virtual cart) the plus, minus and remove buttons are hidden.
 */
class CartItemListAdapter(
    private val productList: List<CartResponseData.ProductInfo>,
    private val listener: ItemActionListener?
) : RecyclerView.Adapter<CartItemListAdapter.ViewHolder>() {

    /**
     * Callbacks for a row's buttons, each given the row's adapter position at click time.
     */
    interface ItemActionListener {
        fun onPlus(position: Int)
        fun onMinus(position: Int)
        fun onRemove(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvCartItemName)
        val tvVariation: TextView = view.findViewById(R.id.tvCartItemVariation)
        val tvPrice: TextView = view.findViewById(R.id.tvCartItemPrice)
        val tvQty: TextView = view.findViewById(R.id.tvCartItemQty)
        val btnMinus: Button = view.findViewById(R.id.btnCartItemMinus)
        val btnPlus: Button = view.findViewById(R.id.btnCartItemPlus)
        val btnRemove: Button = view.findViewById(R.id.btnCartItemRemove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = productList[position]
        holder.tvName.text = item.name
        holder.tvVariation.text = item.variation
        // A promoted line is charged its promotePrice.
        holder.tvPrice.text = "${decimalSeparator(if (item.promotePrice > 0) item.promotePrice else item.price)} Ks"
        holder.tvQty.text = item.qty.toString()
        // listener is a private val, so Kotlin smart-casts it to non-null in the else branch. It
        // is fixed for the adapter's lifetime, so hidden buttons never need to be made visible
        // again on recycled rows.
        if (listener == null) {
            holder.btnMinus.visibility = View.GONE
            holder.btnPlus.visibility = View.GONE
            holder.btnRemove.visibility = View.GONE
        } else {
            // adapterPosition is read when the click happens, not captured at bind time, so the
            // callback gets the row's current place; it is RecyclerView.NO_POSITION (-1) while the
            // row is being removed.
            holder.btnMinus.setOnClickListener { listener.onMinus(holder.adapterPosition) }
            holder.btnPlus.setOnClickListener { listener.onPlus(holder.adapterPosition) }
            holder.btnRemove.setOnClickListener { listener.onRemove(holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = productList.size
}
