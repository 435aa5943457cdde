/*
 * Sends every shop-server request through one Retrofit client and turns each call into LiveData of
 * Resource. The client is built once per instance. Its base URL is read from shared preferences at
 * that moment, with a string resource as fallback, while an OkHttp interceptor reads the stored
 * token again for each outgoing request. Each public method builds one Call from ApiService and
 * hands it to request, which enqueues it and reports progress through a fresh LiveData.
 * errorMessage supplies the text of refused responses. Nothing is cached, so every call reaches
 * the server again and returns a new LiveData.
 */
package com.jalroza.tandhbuyer.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalroza.tandhbuyer.R
import com.jalroza.tandhbuyer.model.request.LoginReq
import com.jalroza.tandhbuyer.model.request.OrderReq
import com.jalroza.tandhbuyer.model.request.RedeemOrderReq
import com.jalroza.tandhbuyer.model.request.RemoveFromCartReq
import com.jalroza.tandhbuyer.model.request.UpdateDeliveryDateTimeReq
import com.jalroza.tandhbuyer.model.request.UpdateDeliveryInfoReq
import com.jalroza.tandhbuyer.model.request.UpdateProductCartReq
import com.jalroza.tandhbuyer.model.response.BankResponse
import com.jalroza.tandhbuyer.model.response.BannerItem
import com.jalroza.tandhbuyer.model.response.CartResponseData
import com.jalroza.tandhbuyer.model.response.CategoryItem
import com.jalroza.tandhbuyer.model.response.ChatHeadRes
import com.jalroza.tandhbuyer.model.response.CheckKBZPayResponse
import com.jalroza.tandhbuyer.model.response.CityListResponse
import com.jalroza.tandhbuyer.model.response.DeliverySlotResponseData
import com.jalroza.tandhbuyer.model.response.LandingCategoryResponse
import com.jalroza.tandhbuyer.model.response.LoginResponse
import com.jalroza.tandhbuyer.model.response.MessageResponse
import com.jalroza.tandhbuyer.model.response.NewItems
import com.jalroza.tandhbuyer.model.response.POSVoucher
import com.jalroza.tandhbuyer.model.response.PaymentServiceDetail
import com.jalroza.tandhbuyer.model.response.PostOrderResponse
import com.jalroza.tandhbuyer.model.response.ProductDetailResponse
import com.jalroza.tandhbuyer.model.response.ProductListItem
import com.jalroza.tandhbuyer.model.response.PromotionItems
import com.jalroza.tandhbuyer.model.response.RewardCartDetail
import com.jalroza.tandhbuyer.model.response.RewardItem
import com.jalroza.tandhbuyer.model.response.TownData
import com.jalroza.tandhbuyer.model.response.VariantValue
import com.jalroza.tandhbuyer.model.response.VoucherResponse
import com.jalroza.tandhbuyer.network.ApiService
import com.jalroza.tandhbuyer.network.Resource
import com.jalroza.tandhbuyer.util.AppSharedPreference
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every request to the shop server. Each call returns LiveData that holds LOADING at once, then
 * SUCCESS with the answer or ERROR with the server's message or the failure's.
 */
class BaseRepository(application: Application) {
    private val sharedPref = AppSharedPreference(application)

    /**
     * Built in the constructor, so a server URL saved later only takes effect in a new
     * BaseRepository. Each view model that makes its own repository also gets its own client.
     */
    private val api: ApiService = Retrofit.Builder()
        .baseUrl(
            sharedPref.getValueString(
                AppSharedPreference.KEY_SERVER_URL, application.getString(R.string.server_url)
            )
        )
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            // The signed-in user's token goes with every request.
            val token = sharedPref.getValueString(AppSharedPreference.KEY_TOKEN, "")
            // header replaces any Authorization header already on the request, so only one is ever
            // sent. The token is read at send time, so a token saved after login is used by the
            // next request without rebuilding the client.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * Must be called on the main thread: LOADING is set with setValue, which LiveData allows only
     * there. The later values use postValue, which works from any thread. An observer attached
     * after the answer arrives still sees it, because LiveData keeps its latest value.
     */
    private fun <T> request(call: Call<T>): MutableLiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>()
        result.value = Resource.loading()
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    // Any 2xx status counts as success even when body() is null, as with an empty
                    // body, and that null is passed on inside the success Resource.
                    result.postValue(Resource.success(response.body()))
                } else {
                    // For a non-2xx status the text comes from errorMessage. For example, a 400
                    // with {"message":"Wrong password"} yields "Wrong password".
                    result.postValue(Resource.error(errorMessage(response)))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Reached when there is no usable response, such as a network failure or a body
                // Gson cannot convert. A Throwable without a message falls back to toString, which
                // at least names its class.
                result.postValue(Resource.error(t.message ?: t.toString()))
            }
        })
        return result
    }

    /**
     * Prefers the server's JSON message. A body that does not yield it, such as an HTML page or
     * JSON without a message field, throws inside the try. The text then falls back to the status
     * code and reason phrase, for example "502 Bad Gateway".
     */
    private fun errorMessage(response: Response<*>): String {
        // An error body can be read only once, so its text is taken here as a string and parsed
        // from that.
        val body = response.errorBody()?.string().orEmpty()
        return try {
            JsonParser.parseString(body).asJsonObject.get("message").asString
        } catch (e: Exception) {
            "${response.code()} ${response.message()}"
        }
    }

    /**
     * Does not store the returned token; the interceptor sends a new token only after it has been
     * saved under KEY_TOKEN.
     */
    fun login(phoNo: String, password: String): MutableLiveData<Resource<LoginResponse>> =
        request(api.login(LoginReq(phoNo, password)))

    fun getMessengerLink(): MutableLiveData<Resource<ChatHeadRes>> = request(api.getMessengerLink())

    fun getBannerList(bannerType: Int): MutableLiveData<Resource<List<BannerItem>>> =
        request(api.getBannerList(bannerType))

    fun getCategoryList(): MutableLiveData<Resource<List<CategoryItem>>> = request(api.getCategoryList())

    fun getPromotionItemList(page: Int, size: Int): MutableLiveData<Resource<List<PromotionItems>>> =
        request(api.getPromotionItemList(page, size))

    fun getNewItemList(page: Int, size: Int): MutableLiveData<Resource<List<NewItems>>> =
        request(api.getNewItemList(page, size))

    fun getRewardList(page: Int, size: Int): MutableLiveData<Resource<List<RewardItem>>> =
        request(api.getRewardList(page, size))

    fun getRequireCategoryListLanding(page: Int, size: Int): MutableLiveData<Resource<LandingCategoryResponse>> =
        request(api.getRequireCategoryListLanding(page, size))

    fun getProductDetail(productId: Int): MutableLiveData<Resource<ProductDetailResponse>> =
        request(api.getProductDetail(productId))

    fun getVariantValue(
        productId: Int, selectedVariantId: Int, selectedValueId: Int, variantId: Int
    ): MutableLiveData<Resource<List<VariantValue>>> =
        request(api.getVariantValue(productId, selectedVariantId, selectedValueId, variantId))

    fun searchProducts(
        searchType: Int, categoryId: Int, name: String, tagIds: List<Int>
    ): MutableLiveData<Resource<List<ProductListItem>>> =
        request(api.searchProducts(searchType, categoryId, name, tagIds))

    fun updateDeliveryInfo(body: UpdateDeliveryInfoReq): MutableLiveData<Resource<JsonObject>> =
        request(api.updateDeliveryInfo(body))

    fun updateDeliveryDateAndTime(body: UpdateDeliveryDateTimeReq): MutableLiveData<Resource<JsonObject>> =
        request(api.updateDeliveryDateAndTime(body))

    fun deleteCartItem(body: RemoveFromCartReq): MutableLiveData<Resource<JsonObject>> =
        request(api.deleteCartItem(body))

    fun updateProductCart(body: UpdateProductCartReq): MutableLiveData<Resource<JsonObject>> =
        request(api.updateProductCart(body))

    fun createOrder(body: OrderReq): MutableLiveData<Resource<PostOrderResponse>> = request(api.createOrder(body))

    /**
     * Takes the same OrderReq as createOrder but posts it to a separate endpoint. The answer's
     * transaction id is what checkKPayStatus takes.
     */
    fun createOrderByKBZPay(body: OrderReq): MutableLiveData<Resource<PostOrderResponse>> =
        request(api.createOrderByKBZPay(body))

    /**
     * transactionID is the one returned in PostOrderResponse by the matching order or redeem call.
     */
    fun checkKPayStatus(transactionID: String): MutableLiveData<Resource<CheckKBZPayResponse>> =
        request(api.checkKPayStatus(transactionID))

    /**
     * Same response type as getCartDetail, but built for a single product and SKU passed as query
     * parameters.
     */
    fun getCartDetailForVirtual(productID: Int, skuID: Int): MutableLiveData<Resource<CartResponseData>> =
        request(api.getCartDetailForVirtual(productID, skuID))

    fun getCartDetail(): MutableLiveData<Resource<CartResponseData>> = request(api.getCartDetail())

    fun getCity(): MutableLiveData<Resource<CityListResponse>> = request(api.getCity())

    fun getTown(cityID: Int): MutableLiveData<Resource<TownData>> = request(api.getTown(cityID))

    fun getDeliverySlot(fromEstDeliveryDay: Int, toEstDeliveryDay: Int): MutableLiveData<Resource<DeliverySlotResponseData>> =
        request(api.getDeliverySlot(fromEstDeliveryDay, toEstDeliveryDay))

    fun getBanks(): MutableLiveData<Resource<List<BankResponse>>> = request(api.getBanks())

    fun postOrder(orderID: Int): MutableLiveData<Resource<MessageResponse>> = request(api.postOrder(orderID))

    fun getPaymentServiceDetail(paymentServiceId: Int): MutableLiveData<Resource<PaymentServiceDetail>> =
        request(api.getPaymentServiceDetail(paymentServiceId))

    fun getRewardCartDetail(productID: Int, skuID: Int): MutableLiveData<Resource<RewardCartDetail>> =
        request(api.getRewardCartDetail(productID, skuID))

    fun redeemOrder(body: RedeemOrderReq): MutableLiveData<Resource<PostOrderResponse>> = request(api.redeemOrder(body))

    fun redeemOrderByKBZPay(body: RedeemOrderReq): MutableLiveData<Resource<PostOrderResponse>> =
        request(api.redeemOrderByKBZPay(body))

    fun getVoucher(orderID: Int): MutableLiveData<Resource<VoucherResponse>> = request(api.getVoucher(orderID))

    fun getPOSVoucher(orderID: Int): MutableLiveData<Resource<POSVoucher>> = request(api.getPOSVoucher(orderID))
}
