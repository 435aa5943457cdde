package com.jalroza.tandhbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.util.decimalSeparator

/**
 * One item_landing_product tile per item: its picture, name and price in Ks. The product lists differ
 * only in the item type, the price shown and the listener that a tap reaches.
 */
abstract class LandingProductAdapter<T>(
    private val itemList: ArrayList<T>
) : RecyclerView.Adapter<LandingProductAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProduct: ImageView = view.findViewById(R.id.ivProduct)
        val tvProductName: TextView = view.findViewById(R.id.tvProductName)
        val tvProductPrice: TextView = view.findViewById(R.id.tvProductPrice)
    }

    /** The picture URL, name and price that the tile of [item] shows. */
    protected abstract fun tileOf(item: T): Triple<String, String, Double>

    protected abstract fun onItemClick(position: Int, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_landing_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        val (url, name, price) = tileOf(item)
        Glide.with(holder.itemView).load(url).into(holder.ivProduct)
        holder.tvProductName.text = name
        holder.tvProductPrice.text = decimalSeparator(price) + " Ks"
        holder.itemView.setOnClickListener { onItemClick(position, item) }
    }

    override fun getItemCount(): Int = itemList.size
}
