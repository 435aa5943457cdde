/*
 * One callback that carries the clicked product's id to its handler.
 */
package com.jalroza.tandhbuyer.interfaces

interface ProductClickListener {
    fun onItemClick(productID: Int)
}
