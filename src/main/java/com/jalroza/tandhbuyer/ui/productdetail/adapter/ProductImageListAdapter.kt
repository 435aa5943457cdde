/*
 * Binds each entry of imageList into an item_product_image row with Glide. Entries are typed
 * nullable and passed to Glide unchanged. The list is read on every bind, so a change shows only
 * after its owner notifies the adapter.
 */
package com.jalroza.tandhbuyer.ui.productdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R

/**
 * The product's pictures, one to a page, loaded by URL.
 */
class ProductImageListAdapter(private val imageList: MutableList<String?>) :
    RecyclerView.Adapter<ProductImageListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivProductImage: ImageView = view.findViewById(R.id.ivProductImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes imageList directly; for example, the third page shows imageList[2].
        Glide.with(holder.itemView).load(imageList[position]).into(holder.ivProductImage)
    }

    override fun getItemCount(): Int = imageList.size
}
