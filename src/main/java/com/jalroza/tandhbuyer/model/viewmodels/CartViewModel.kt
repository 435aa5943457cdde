/*
 * Holds the buyer's cart and checkout state for the screens and turns that state into repository
 * requests. Screens fill public fields such as cartData, the chosen date and times, the bank, the
 * payment service, the phone, the remark and the encoded image. The update and order methods copy
 * that state into request objects kept on the view model, send them to BaseRepository and return
 * its LiveData. The request objects are reused, so any field a call does not set keeps the value
 * from an earlier call. The get methods pass their arguments straight to the repository.
 */
package com.jalroza.tandhbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.tandhbuyer.data.BaseRepository
import com.jalroza.tandhbuyer.model.request.OrderReq
import com.jalroza.tandhbuyer.model.request.ProductCart
import com.jalroza.tandhbuyer.model.request.RemoveFromCartReq
import com.jalroza.tandhbuyer.model.request.UpdateDeliveryDateTimeReq
import com.jalroza.tandhbuyer.model.request.UpdateDeliveryInfoReq
import com.jalroza.tandhbuyer.model.request.UpdateProductCartReq
import com.jalroza.tandhbuyer.model.response.BankResponse
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.response.CheckKBZPayResponse
import com.jalroza.tandhbuyer.model.response.City
import com.jalroza.tandhbuyer.model.response.CityListResponse
import com.jalroza.tandhbuyer.model.response.DeliverySerivceTime
import com.jalroza.tandhbuyer.model.response.DeliverySlotResponseData
import com.jalroza.tandhbuyer.model.response.MessageResponse
import com.jalroza.tandhbuyer.model.response.Occupied
import com.jalroza.tandhbuyer.model.response.PaymentServiceDetail
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.model.response.Town
import com.jalroza.tandhbuyer.model.response.TownData
import com.jalroza.tandhbuyer.network.Resource

class CartViewModel(application: Application): AndroidViewModel(application){
    /**
     * Built from the application; every network call in this view model goes through it.
     */
    private val repository = BaseRepository(application)
    /**
     * productID and skuID are read only by getCartDetailForVirtual, so set both before calling it.
     */
    var productID = 0
    var cartData = CartResponseData()
    var deliverySlotData = DeliverySlotResponseData()
    var skuID = 0
    var selectedBankID = 0
    var bankList: List<BankResponse> = arrayListOf()

    /**
     * These request objects live as long as the view model, and each build method overwrites only
     * the fields it sets.
     */
    var updateDeliInfoReq = UpdateDeliveryInfoReq()
    var updateDeliDateTimeReq = UpdateDeliveryDateTimeReq()
    var updateProductCartReq = UpdateProductCartReq()
    var orderReq = OrderReq()
    var paymentService = CartResponseData.PaymentServiceCart()
    var selectedCity = ""
    var paymentPhone = ""
    var paymentRemark = ""
    var encodedImage = ""
    var transactionID = ""

    var userSelectedCity = City()
    var userSelectedTown = Town()

    var cityList: List<City> = arrayListOf()
    var townList : ArrayList<Town> = arrayListOf()

    private var isNewSelectedTown = false

    var weekOneDateList: List<String> = arrayListOf()
    var weekTwoDateList: List<String> = arrayListOf()
    var selectedDeliveryDate = ""

    var deliveryServiceTimeList = listOf<DeliverySerivceTime>()
    var occupiedList = listOf<Occupied>()
    var occupiedDateTimeList: List<String> = arrayListOf()

    var isWeekOne: Boolean = true

    var userSelectedDate = ""
    var userSelectedDeliFromTime = ""
    var uesrSelectedDeliToTime = ""

    /**
     * Both selection flags default to false and are only stored and returned here; callers set and
     * read them through the functions below.
     */
    private var isNewSelectedCity = false
    fun setNewSelectedCity(b: Boolean){
        isNewSelectedCity = b
    }
    fun isNewSelectedCity():Boolean{
        return isNewSelectedCity
    }
    fun setNewSelectedTown(b: Boolean){
        isNewSelectedTown = b
    }
    fun isNewSelectedTown():Boolean{
        return  isNewSelectedTown
    }

    /**
     * Copies the user id, address, township, city and remark from cartData.deliveryInfo, then
     * sends each cart line as product id, quantity and SKU. An empty productInfo sends an empty
     * productCarts list.
     */
    fun updateDeliveryInfo(): LiveData<Resource<JsonObject>> {
        updateDeliInfoReq.userId = cartData.deliveryInfo.userId
        updateDeliInfoReq.address = cartData.deliveryInfo.address
        updateDeliInfoReq.townshipId = cartData.deliveryInfo.townshipId
        updateDeliInfoReq.cityId = cartData.deliveryInfo.cityId
        updateDeliInfoReq.remark = cartData.deliveryInfo.remark
        updateDeliInfoReq.productCarts = cartData.productInfo.map {
            ProductCart (
                    productId = it.productId,
                    qty = it.qty,
                    skuId = it.skuId
            )
        }
        return repository.updateDeliveryInfo(updateDeliInfoReq)
    }

    /**
     * Sends the date and time range the user picked with the current cart lines. Set
     * userSelectedDate, userSelectedDeliFromTime and uesrSelectedDeliToTime first, otherwise their
     * empty defaults are sent.
     */
    fun updateDeliveryDateAndTime(): LiveData<Resource<JsonObject>>{
        updateDeliDateTimeReq.deliveryDate = userSelectedDate
        updateDeliDateTimeReq.deliveryFromTime = userSelectedDeliFromTime
        updateDeliDateTimeReq.deliveryToTime = uesrSelectedDeliToTime
        updateDeliDateTimeReq.productCarts = cartData.productInfo.map{
            ProductCart(
                    productId = it.productId,
                    qty = it.qty,
                    skuId = it.skuId
            )
        }
        return repository.updateDeliveryDateAndTime(updateDeliDateTimeReq)
    }

    /**
     * Builds a new request on each call instead of using a stored one, so no other state in the
     * view model changes.
     */
    fun deleteCartItem(productId: Int, skuId: Int): LiveData<Resource<JsonObject>>{
        val removeReq = RemoveFromCartReq(productId, skuId)
        return repository.deleteCartItem(removeReq)
    }

    /**
     * Sends only the cart lines, and the quantities come from cartData.productInfo, so edit those
     * before calling.
     */
    fun updateProductCart(): LiveData<Resource<JsonObject>>{
        updateProductCartReq.productCarts = cartData.productInfo.map {
            ProductCart(
                    productId = it.productId,
                    qty = it.qty,
                    skuId = it.skuId
            )
        }
        return repository.updateProductCart(updateProductCartReq)
    }

    /**
     * Fills orderReq with the totals, the priced lines and the delivery details from cartData,
     * then sets the payment details from the two flags. isFromBank chooses between selectedBankID
     * and 0 as the bank, and isCashOnDelivery chooses between fixed values and the user's payment
     * fields.
     */
    fun createOrder(isCashOnDelivery: Boolean, isFromBank: Boolean): LiveData<Resource<PostOrderResponse>>{
        orderReq.totalAmt = cartData.totalAmt
        orderReq.netAmt = cartData.netAmt
        orderReq.productInfo = cartData.productInfo.map {
            OrderReq.ProductInfo(
                        price = it.price,
                        productId = it.productId,
                        qty = it.qty,
                        skuId = it.skuId
            )
        }
        orderReq.deliveryInfo.address = cartData.deliveryInfo.address
        orderReq.deliveryInfo.cityId = cartData.deliveryInfo.cityId
        orderReq.deliveryInfo.deliverServiceId = cartData.deliveryInfo.deliveryServiceId
        orderReq.deliveryInfo.name = cartData.deliveryInfo.name
        orderReq.deliveryInfo.phoNo = cartData.deliveryInfo.phoNo
        orderReq.deliveryInfo.remark = cartData.deliveryInfo.remark
        orderReq.deliveryInfo.townshipId = cartData.deliveryInfo.townshipId

        // deliveryDate has the form "date(from-to)"
        val deliveryDate = cartData.deliveryInfo.deliveryDate
        if(!deliveryDate.isNullOrEmpty()) {
          // Worked example: "X(A-B)" splits on "(" into "X" and "A-B)", then on "-" into "A" and
          // "B)", and dropping the last character leaves toTime as "B".
          val dateParts = deliveryDate.split("(")
          val date = dateParts[0]
          val timeParts = dateParts[1].split("-")
          val fromTime = timeParts[0]
          val toTime = timeParts[1].substring(0, timeParts[1].length - 1)
          orderReq.deliveryInfo.deliveryDate = date
          orderReq.deliveryInfo.fromTime = fromTime
          orderReq.deliveryInfo.toTime = toTime
        }else{
            // With no stored delivery date, all three fields are reset to empty strings so none
            // keeps a value from an earlier order.
            orderReq.deliveryInfo.deliveryDate = ""
            orderReq.deliveryInfo.fromTime = ""
            orderReq.deliveryInfo.toTime = ""
        }

        if(isFromBank){
            orderReq.paymentInfo!!.bankId = selectedBankID
        }else{
            orderReq.paymentInfo!!.bankId = 0
        }

        if(isCashOnDelivery){
            // Cash on delivery sends an empty image, the fixed service id 7, the delivery phone
            // and a null remark, and ignores paymentPhone, paymentRemark and encodedImage.
            orderReq.paymentInfo!!.approvalImage.approvalImage = ""
            orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
            orderReq.paymentInfo!!.paymentServiceId = 7
            orderReq.paymentInfo!!.phoNo = cartData.deliveryInfo.phoNo
            orderReq.paymentInfo!!.remark = null
        }else{
            // For other payments, the image, phone and remark the user entered are sent, with
            // paymentService.id as the service.
            orderReq.paymentInfo!!.approvalImage.approvalImage = encodedImage
            orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
            orderReq.paymentInfo!!.paymentServiceId = paymentService.id
            orderReq.paymentInfo!!.phoNo = paymentPhone
            orderReq.paymentInfo!!.remark = paymentRemark
        }
        return repository.createOrder(orderReq)
    }

    /**
     * Sends the same totals and lines as createOrder and the user's payment fields with bank 0.
     * deliveryInfo is not filled here, so orderReq carries whatever an earlier createOrder call
     * left, or its defaults.
     */
    fun createOrderByKBZPay(): LiveData<Resource<PostOrderResponse>>{
        orderReq.totalAmt = cartData.totalAmt
        orderReq.netAmt = cartData.netAmt
        orderReq.productInfo = cartData.productInfo.map {
            OrderReq.ProductInfo(
                    price = it.price,
                    productId = it.productId,
                    qty = it.qty,
                    skuId = it.skuId
            )
        }
        orderReq.paymentInfo!!.bankId = 0
        orderReq.paymentInfo!!.approvalImage.approvalImage = encodedImage
        orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
        orderReq.paymentInfo!!.paymentServiceId = paymentService.id
        orderReq.paymentInfo!!.phoNo = paymentPhone
        orderReq.paymentInfo!!.remark = paymentRemark
        return repository.createOrderByKBZPay(orderReq)
    }

    /**
     * The id comes from the parameter; the transactionID field of this view model is not read
     * here.
     */
    fun checkKPayStatus(transactionID: String): MutableLiveData<Resource<CheckKBZPayResponse>>{
        return repository.checkKPayStatus(transactionID)
    }

    /**
     * Uses the stored productID and skuID rather than parameters, so this call depends on their
     * current values.
     */
    fun getCartDetailForVirtual(): MutableLiveData<Resource<CartResponseData>>{
        return repository.getCartDetailForVirtual(productID, skuID)
    }

    fun getCartDetail(): MutableLiveData<Resource<CartResponseData>>{
        return repository.getCartDetail()
    }

    fun getCity(): MutableLiveData<Resource<CityListResponse>>{
        return repository.getCity()
    }

    fun getTownData(cityID: Int):  MutableLiveData<Resource<TownData>>{
        return repository.getTown(cityID)
    }

    /**
     * Passes the estimated delivery day range straight to the repository, which returns the slot
     * data.
     */
    fun getDeliverySlot(fromEstDeliveryDay: Int, toEstDeliveryDay: Int): MutableLiveData<Resource<DeliverySlotResponseData>>{
        return repository.getDeliverySlot(fromEstDeliveryDay, toEstDeliveryDay)
    }

    fun getBanks(): MutableLiveData<Resource<List<BankResponse>>>{
        return repository.getBanks()
    }

    fun postOrder(orderID: Int): MutableLiveData<Resource<MessageResponse>>{
        return repository.postOrder(orderID)
    }

    fun getPaymentServiceDetail(paymentServiceId: Int): MutableLiveData<Resource<PaymentServiceDetail>> {
        return repository.getPaymentServiceDetail(paymentServiceId)
    }

}
