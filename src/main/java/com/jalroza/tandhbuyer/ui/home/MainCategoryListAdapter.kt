/*
 * Shows each main category as an item_landing_tile with its picture and name, loaded by URL with
 * Glide. A tap hands the listener the tile's position together with the category's id and name, so
 * the listener needs no list of its own.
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
import com.jalroza.tandhbuyer.model.response.CategoryItem

class MainCategoryListAdapter(
    private val itemList: ArrayList<CategoryItem>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<MainCategoryListAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onCategoryItemClick(position: Int, categoryID: Int, name: String)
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
        // The item is captured at bind time, so the id and name sent are those of the category
        // shown on that tile.
        holder.itemView.setOnClickListener { listener.onCategoryItemClick(position, item.id, item.name) }
    }

    override fun getItemCount(): Int = itemList.size
}
