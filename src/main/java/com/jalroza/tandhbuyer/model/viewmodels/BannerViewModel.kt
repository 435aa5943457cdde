/*
 * Passes banner requests to a BaseRepository of its own. Each getBannerList call sends a new
 * request and returns new LiveData, so nothing is cached between calls.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.response.BannerItem
import com.jalroza.tandhbuyer.network.Resource

class BannerViewModel(application: Application): AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    fun getBannerList(bannerType: Int): MutableLiveData<Resource<List<BannerItem>>> {
        return repository.getBannerList(bannerType)
    }
}
