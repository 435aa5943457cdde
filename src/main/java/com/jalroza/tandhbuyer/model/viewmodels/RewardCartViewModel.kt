/*
 * Holds the state of a reward-point cart screen and turns it into network requests through
 * BaseRepository. The loaded RewardCartDetail is kept in rewardCartDeail. The UI fills the payment
 * fields (selected bank, payment service, phone, remark, encoded image) before calling one of the
 * two redeem methods. Those methods copy everything into the single reused redeemOrderReq and hand
 * it to the repository. updateDeliveryInfo builds its request from the same cart detail, and the
 * remaining methods pass straight through to the repository, returning its LiveData for the caller
 * to observe.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.request.ProductCart
import com.jalroza.tandhbuyer.model.request.RedeemOrderReq
import com.jalroza.tandhbuyer.model.request.UpdateDeliveryInfoReq
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.response.City
import com.jalroza.tandhbuyer.model.response.CityListResponse
import com.jalroza.tandhbuyer.model.response.MessageResponse
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.model.response.RewardCartDetail
import com.jalroza.tandhbuyer.model.response.Town
import com.jalroza.tandhbuyer.model.response.TownData
import com.jalroza.tandhbuyer.network.Resource

class RewardCartViewModel(application: Application): AndroidViewModel(application) {

    var productID = 0
    var skuID = 0
    /**
     * Created with the application for each view model instance; every network call below goes
     * through it.
     */
    private val repository = BaseRepository(application)
    /**
     * The redeem and delivery-update requests are built from this cart detail. It starts as a
     * default instance, so the caller must assign it before calling those methods or the requests
     * carry default values.
     */
    var rewardCartDeail = RewardCartDetail()
    /**
     * Reused across redeem calls; each call reassigns every field it touches, so a retry rebuilds
     * those fields from the current state.
     */
    var redeemOrderReq = RedeemOrderReq()
    /**
     * Its id becomes paymentServiceId only when a redeem call is not cash on delivery.
     */
    var paymentService = CartResponseData.PaymentServiceCart()
    /**
     * Sent as bankId only when the redeem call's isFromBank is true; otherwise bankId is sent as
     * 0.
     */
    var selectedBankID = 0
    var selectedCity = ""
    var paymentPhone = ""
    var paymentRemark = ""
    /**
     * Approval image content sent only for redeems that are not cash on delivery; the image
     * extension is sent as "jpg" on every path.
     */
    var encodedImage = ""
    var transactionID = ""
    var userSelectedCity = City()
    var userSelectedTown = Town()
    var cityList: List<City> = ArrayList()
    var townList = arrayListOf<Town>()
    var isNewSelectedCity = false
    var isNewSelectedTown = false

    /**
     * Reused in the same way as redeemOrderReq; updateDeliveryInfo refills its fields on every
     * call.
     */
    var updateDeliInfoReq = UpdateDeliveryInfoReq()

    /**
     * Passes both ids unchanged to the repository and returns the repository's LiveData.
     */
    fun getRewardCartDetail(productID: Int,skuID:Int): MutableLiveData<Resource<RewardCartDetail>>{
        return repository.getRewardCartDetail(productID,skuID)
    }

    /**
     * When isEnoughReward is true, netAmt and deliveryFee are both sent as 0.0. Otherwise netAmt
     * is totalAmt plus the delivery amount, so totalAmt 5000.0 with deliveryAmt 1500.0 gives
     * netAmt 6500.0 and deliveryFee 1500.0.
     */
    fun redeemOrder(isEnoughReward: Boolean, isCashOnDelivery: Boolean, isFromBank: Boolean): LiveData<Resource<PostOrderResponse>>{
        redeemOrderReq.totalAmt = rewardCartDeail.totalAmt

        if(isEnoughReward){
            redeemOrderReq.netAmt = 0.0
            redeemOrderReq.deliveryFee = 0.0
        }
        else{
            redeemOrderReq.netAmt = (rewardCartDeail.totalAmt+rewardCartDeail.deliveryInfo.deliveryAmt)
            redeemOrderReq.deliveryFee = rewardCartDeail.deliveryInfo.deliveryAmt
        }
        redeemOrderReq.totalPoint = rewardCartDeail.totalPoint
        redeemOrderReq.myOwnPoint = rewardCartDeail.myOwnPoint
        redeemOrderReq.platForm = 1
        // Each cart product line becomes one request item with the same point, ids, quantity and
        // reward values, in the same order; an empty cart yields an empty list.
        redeemOrderReq.productInfo = rewardCartDeail.productInfo.map { RedeemOrderReq.ProductInfo(it.point,it.productId,it.qty,it.rewardAmount,it.rewardPercent,it.skuId)}
        redeemOrderReq.deliveryInfo.address = rewardCartDeail.deliveryInfo.address
        redeemOrderReq.deliveryInfo.cityId = rewardCartDeail.deliveryInfo.cityId
        redeemOrderReq.deliveryInfo.deliverServiceId = rewardCartDeail.deliveryInfo.deliveryServiceId
        redeemOrderReq.deliveryInfo.name = rewardCartDeail.deliveryInfo.name
        redeemOrderReq.deliveryInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
        redeemOrderReq.deliveryInfo.remark = rewardCartDeail.deliveryInfo.remark
        redeemOrderReq.deliveryInfo.townshipId = rewardCartDeail.deliveryInfo.townshipId

        // deliveryDate has the form "date(from-to)"
        if(!rewardCartDeail.deliveryInfo.deliveryDate.isNullOrEmpty()){
            val dateParts = rewardCartDeail.deliveryInfo.deliveryDate.split("(")
            val date = dateParts[0]
            val timeParts = dateParts[1].split("-")
            val fromTime = timeParts[0]
            val toTime = timeParts[1].substring(0,timeParts[1].length-1)
            redeemOrderReq.deliveryInfo.deliveryDate = date
            redeemOrderReq.deliveryInfo.fromTime = fromTime
            redeemOrderReq.deliveryInfo.toTime = toTime
        }else{
            redeemOrderReq.deliveryInfo.deliveryDate = ""
            redeemOrderReq.deliveryInfo.fromTime = ""
            redeemOrderReq.deliveryInfo.toTime = ""
        }

        if(isFromBank)
            redeemOrderReq.paymentInfo.bankId = selectedBankID
        else
            redeemOrderReq.paymentInfo.bankId = 0

        // Cash on delivery sends an empty image, service id 7, the delivery phone as the payment
        // phone and a null remark. Any other method sends the service, phone, remark and image
        // that the UI stored in this view model.
        if(isCashOnDelivery) {
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = ""
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = 7
            redeemOrderReq.paymentInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
            redeemOrderReq.paymentInfo.remark = null
        }
        else{
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = encodedImage
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = paymentService.id
            redeemOrderReq.paymentInfo.phoNo = paymentPhone
            redeemOrderReq.paymentInfo.remark = paymentRemark
        }

        // Returns the repository's LiveData; this method does nothing further with the result.
        return repository.redeemOrder(redeemOrderReq)
    }

    /**
     * Builds the same request as redeemOrder, except that netAmt is always totalAmt plus the
     * delivery amount and deliveryFee is always the delivery amount. It is sent through the
     * repository's separate redeemOrderByKBZPay call.
     */
    fun redeemOrderByKPay(isNoPaymentRequired: Boolean, isCashOnDelivery: Boolean, isFromBank: Boolean): LiveData<Resource<PostOrderResponse>>{
        redeemOrderReq.totalAmt = rewardCartDeail.totalAmt
        redeemOrderReq.netAmt = (rewardCartDeail.totalAmt+rewardCartDeail.deliveryInfo.deliveryAmt)
        redeemOrderReq.deliveryFee = rewardCartDeail.deliveryInfo.deliveryAmt
        redeemOrderReq.totalPoint = rewardCartDeail.totalPoint
        redeemOrderReq.myOwnPoint = rewardCartDeail.myOwnPoint
        redeemOrderReq.platForm = 1
        redeemOrderReq.productInfo = rewardCartDeail.productInfo.map { RedeemOrderReq.ProductInfo(it.point,it.productId,it.qty,it.rewardAmount,it.rewardPercent,it.skuId)}
        redeemOrderReq.deliveryInfo.address = rewardCartDeail.deliveryInfo.address
        redeemOrderReq.deliveryInfo.cityId = rewardCartDeail.deliveryInfo.cityId
        redeemOrderReq.deliveryInfo.deliverServiceId = rewardCartDeail.deliveryInfo.deliveryServiceId
        redeemOrderReq.deliveryInfo.name = rewardCartDeail.deliveryInfo.name
        redeemOrderReq.deliveryInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
        redeemOrderReq.deliveryInfo.remark = rewardCartDeail.deliveryInfo.remark
        redeemOrderReq.deliveryInfo.townshipId = rewardCartDeail.deliveryInfo.townshipId

        // deliveryDate has the form "date(from-to)"
        if(!rewardCartDeail.deliveryInfo.deliveryDate.isNullOrEmpty()){
            val dateParts = rewardCartDeail.deliveryInfo.deliveryDate.split("(")
            val date = dateParts[0]
            val timeParts = dateParts[1].split("-")
            val fromTime = timeParts[0]
            val toTime = timeParts[1].substring(0,timeParts[1].length-1)
            redeemOrderReq.deliveryInfo.deliveryDate = date
            redeemOrderReq.deliveryInfo.fromTime = fromTime
            redeemOrderReq.deliveryInfo.toTime = toTime
        }else{
            redeemOrderReq.deliveryInfo.deliveryDate = ""
            redeemOrderReq.deliveryInfo.fromTime = ""
            redeemOrderReq.deliveryInfo.toTime = ""
        }

        if(isFromBank)
            redeemOrderReq.paymentInfo.bankId = selectedBankID
        else
            redeemOrderReq.paymentInfo.bankId = 0

        if(isCashOnDelivery) {
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = ""
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = 7
            redeemOrderReq.paymentInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
            redeemOrderReq.paymentInfo.remark = null
        }
        else{
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = encodedImage
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = paymentService.id
            redeemOrderReq.paymentInfo.phoNo = paymentPhone
            redeemOrderReq.paymentInfo.remark = paymentRemark
        }

        // The outcome reaches the caller only through the returned LiveData.
        return repository.redeemOrderByKBZPay(redeemOrderReq)
    }

    /**
     * Forwards the order id unchanged to the repository.
     */
    fun postOrder(orderID: Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.postOrder(orderID)
    }

    /**
     * The town list is looked up by a city id, and the city ids come from getCity.
     */
    fun getTownData(cityID: Int): MutableLiveData<Resource<TownData>>{
        return repository.getTown(cityID)
    }

    fun getCity(): MutableLiveData<Resource<CityListResponse>>{
        return repository.getCity()
    }

    /**
     * Copies the user, address, township, city and remark from rewardCartDeail's delivery info,
     * plus one ProductCart (product id, quantity, sku id) per product line. Edits to the delivery
     * info must be written into rewardCartDeail before this is called.
     */
    fun updateDeliveryInfo(): LiveData<Resource<JsonObject>>{
        updateDeliInfoReq.userId = rewardCartDeail.deliveryInfo.userId
        updateDeliInfoReq.address = rewardCartDeail.deliveryInfo.address
        updateDeliInfoReq.townshipId = rewardCartDeail.deliveryInfo.townshipId
        updateDeliInfoReq.cityId = rewardCartDeail.deliveryInfo.cityId
        updateDeliInfoReq.remark = rewardCartDeail.deliveryInfo.remark
        updateDeliInfoReq.productCarts = rewardCartDeail.productInfo.map { ProductCart(it.productId,it.qty,it.skuId) }

        return repository.updateDeliveryInfo(updateDeliInfoReq)
    }
}
