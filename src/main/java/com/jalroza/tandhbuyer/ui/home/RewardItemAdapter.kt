/*
 * Shows reward items as item_landing_tile tiles with picture and name but no price line. Unlike
 * the product adapters, a tap reports only the tile's position. Finding the RewardItem is left to
 * the listener, which needs the same list in the same order.
 */
package com.jalroza.tandhbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.RewardItem

class RewardItemAdapter(
    private val itemList: ArrayList<RewardItem>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<RewardItemAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onRewardItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivTile: ImageView = view.findViewById(R.id.ivTile)
        val tvTileName: TextView = view.findViewById(R.id.tvTileName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_landing_tile, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        Glide.with(holder.itemView).load(item.url).into(holder.ivTile)
        holder.tvTileName.text = item.name
        // position is the bind-time index into itemList; for example, the second tile reports 1.
        holder.itemView.setOnClickListener { listener.onRewardItemClick(position) }
    }

    override fun getItemCount(): Int = itemList.size
}
