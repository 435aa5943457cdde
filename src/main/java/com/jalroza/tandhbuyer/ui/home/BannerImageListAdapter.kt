/*
 * Shows each banner's picture, loaded by URL with Glide, as a plain image row with no click
 * handling.
 */
package com.jalroza.tandhbuyer.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.response.BannerItem

class BannerImageListAdapter(
    private val itemList: ArrayList<BannerItem>
) : RecyclerView.Adapter<BannerImageListAdapter.ViewHolder>() {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The cast requires the root of item_banner_image to be an ImageView; any other root fails
         * here with a ClassCastException.
         */
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false) as ImageView
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.imageView).load(itemList[position].url).into(holder.imageView)
    }

    override fun getItemCount(): Int = itemList.size
}
