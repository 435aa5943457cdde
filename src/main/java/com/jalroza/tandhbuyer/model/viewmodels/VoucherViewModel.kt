/*
 * Loads voucher data for one order through BaseRepository, in either the regular form or the POS
 * form.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.response.POSVoucher
import com.jalroza.tandhbuyer.model.response.VoucherResponse
import com.jalroza.tandhbuyer.network.Resource

class VoucherViewModel(application: Application): AndroidViewModel(application) {

    private val repository = BaseRepository(application)
    /**
     * Must be set before either getter is called; both read it at call time, and it defaults to 0.
     */
    var orderID = 0

    fun getVoucher(): MutableLiveData<Resource<VoucherResponse>>{
        return repository.getVoucher(orderID)
    }

    fun getPOSVoucher(): MutableLiveData<Resource<POSVoucher>>{
        return repository.getPOSVoucher(orderID)
    }
}
