/*
 * Observes Resource<MessageResponse> updates, but every status branch is empty, so each update
 * passes with no effect.
 */
package com.jalroza.tandhbuyer.ui.cart

import androidx.lifecycle.Observer
import com.jalroza.tandhbuyer.model.response.MessageResponse
import com.jalroza.tandhbuyer.network.Resource

/**
 * One shared instance serves every place it is registered.
 */
object StatusObserver : Observer<Resource<MessageResponse>> {
    override fun onChanged(resource: Resource<MessageResponse>) {
        when (resource.status) {
            Resource.Status.LOADING -> {

            }
            Resource.Status.SUCCESS -> {

            }
            Resource.Status.ERROR -> {

            }
        }
    }
}
