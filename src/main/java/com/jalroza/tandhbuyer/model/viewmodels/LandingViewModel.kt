/*
 * Serves the landing page from a BaseRepository owned by this view model, so it has its own HTTP
 * client. Each list method sends a new request per call and returns new LiveData, which the caller
 * must observe itself. Calling one again with the same page and size fetches from the server
 * again.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.response.CategoryItem
import com.jalroza.tandhbuyer.model.response.ChatHeadRes
import com.jalroza.tandhbuyer.model.response.LandingCategoryResponse
import com.jalroza.tandhbuyer.model.response.NewItems
import com.jalroza.tandhbuyer.model.response.PromotionItems
import com.jalroza.tandhbuyer.model.response.RewardItem
import com.jalroza.tandhbuyer.network.Resource

/**
 * The landing page's data. The messenger link and the category list are requested once, when the
 * view model is made, and kept for every later observer.
 */
class LandingViewModel(application: Application): AndroidViewModel(application) {

    /**
     * Property initializers run in declaration order, so repository must stay above messengerLink
     * and categoryList. Otherwise those two would read it before it is set.
     */
    private val repository = BaseRepository(application)

    val messengerLink: LiveData<Resource<ChatHeadRes>> = repository.getMessengerLink()

    val categoryList: LiveData<Resource<List<CategoryItem>>> = repository.getCategoryList()

    fun getPromotionItemList(page: Int, size: Int): MutableLiveData<Resource<List<PromotionItems>>> {
        return repository.getPromotionItemList(page, size)
    }

    fun getNewItemList(page: Int, size: Int): MutableLiveData<Resource<List<NewItems>>> {
        return repository.getNewItemList(page, size)
    }

    fun getRewardList(page: Int, size: Int): MutableLiveData<Resource<List<RewardItem>>> {
        return repository.getRewardList(page, size)
    }

    fun getRequireCategoryListLanding(page: Int, size: Int): MutableLiveData<Resource<LandingCategoryResponse>> {
        return repository.getRequireCategoryListLanding(page, size)
    }
}
