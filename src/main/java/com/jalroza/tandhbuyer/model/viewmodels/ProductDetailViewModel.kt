package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.response.ProductDetailResponse
import com.jalroza.tandhbuyer.model.response.VariantValue
import com.jalroza.tandhbuyer.network.Resource

/**
 * Shared by ProductDetailActivity and VirtualPDFragment: the loaded product and the state of the
 * SKU spinners.
 */
class ProductDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    var productDetailData = ProductDetailResponse()
    var mainCategoryID = 0
    var skuID = 0
    var productId = 0
    var skuValue = ""
    var selectedVariantId = 0
    var selectedValueId = 0
    var currentVariantId = 0
    var s1variantValueList: List<VariantValue> = emptyList()
    var s2variantValueList: List<VariantValue> = emptyList()

    /**
     * Each read sends a new request: the values of currentVariantId that go with the value
     * selectedValueId of selectedVariantId.
     */
    val variantValue: LiveData<Resource<List<VariantValue>>>
        get() = repository.getVariantValue(productId, selectedVariantId, selectedValueId, currentVariantId)

    fun getProductDetail(productID: Int): MutableLiveData<Resource<ProductDetailResponse>> {
        return repository.getProductDetail(productID)
    }
}
