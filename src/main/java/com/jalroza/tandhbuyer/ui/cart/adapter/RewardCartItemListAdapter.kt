/*
 * Binds each reward cart product to an item_reward_cart_product row, loading productUrl with Glide
 * and setting name and variation directly. Quantity and points go through the reward_qty and
 * reward_points string resources, with points first grouped by decimalSeparator. The rows get no
 * click handling, so the list is display-only.
 */
package com.jalroza.tandhbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.RewardCartDetail
import com.jalroza.tandhbuyer.util.decimalSeparator

/**
 * The products of the reward cart: picture, name, variation, quantity and points.
 */
class RewardCartItemListAdapter(private val productList: List<RewardCartDetail.ProductInfo>) :
    RecyclerView.Adapter<RewardCartItemListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivRewardProduct: ImageView = view.findViewById(R.id.ivRewardProduct)
        val tvRewardProductName: TextView = view.findViewById(R.id.tvRewardProductName)
        val tvRewardProductVariation: TextView = view.findViewById(R.id.tvRewardProductVariation)
        val tvRewardProductQty: TextView = view.findViewById(R.id.tvRewardProductQty)
        val tvRewardProductPoint: TextView = view.findViewById(R.id.tvRewardProductPoint)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_reward_cart_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        // Taken from the row's view, so string resources resolve without the adapter holding a
        // context of its own.
        val context = holder.itemView.context
        Glide.with(holder.itemView).load(product.productUrl).into(holder.ivRewardProduct)
        holder.tvRewardProductName.text = product.name
        holder.tvRewardProductVariation.text = product.variation
        // qty is the format argument of reward_qty; the text around it comes from that resource.
        holder.tvRewardProductQty.text = context.getString(R.string.reward_qty, product.qty)
        // Points are grouped before being inserted; for example, 2500 becomes "2,500", which then
        // fills reward_points' placeholder.
        holder.tvRewardProductPoint.text = context.getString(R.string.reward_points, decimalSeparator(product.point))
    }

    override fun getItemCount(): Int = productList.size
}
