package com.jalroza.tandhbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.ProductListItem
import com.jalroza.tandhbuyer.util.decimalSeparator

class EachCategoryAdapter(
    private val itemList: ArrayList<ProductListItem>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<EachCategoryAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onEachCategoryItemClick(position: Int, productID: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProduct: ImageView = view.findViewById(R.id.ivProduct)
        val tvProductName: TextView = view.findViewById(R.id.tvProductName)
        val tvProductPrice: TextView = view.findViewById(R.id.tvProductPrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_landing_product, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        Glide.with(holder.itemView).load(item.url).into(holder.ivProduct)
        holder.tvProductName.text = item.name
        holder.tvProductPrice.text = decimalSeparator(item.price) + " Ks"
        holder.itemView.setOnClickListener { listener.onEachCategoryItemClick(position, item.productId) }
    }

    override fun getItemCount(): Int = itemList.size
}
