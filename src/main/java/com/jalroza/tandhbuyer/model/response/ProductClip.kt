/*
 * Holds a single url, under the name of a product clip.
 */
package com.jalroza.tandhbuyer.model.response

data class ProductClip(
    var url: String = ""
)
