/*
 * Declares each shop-server endpoint as a Retrofit method that returns an unstarted Call.
 * BaseRepository creates the implementation and enqueues the calls. Paths have no leading slash,
 * so Retrofit resolves them below the base URL, which must end in a slash. Request bodies and
 * typed answers pass through the Gson converter, while the four cart-update endpoints answer as a
 * raw JsonObject.
 */
package com.jalroza.tandhbuyer.network

import com.google.gson.JsonObject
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop server's requests. A refused request answers a non-2xx status with {"message": "..."}.
 */
interface ApiService {
    /**
     * Sent before any token has been saved; the interceptor still adds the Authorization header
     * with whatever token is stored.
     */
    @POST("api/login")
    fun login(@Body body: LoginReq): Call<LoginResponse>

    @GET("api/messenger")
    fun getMessengerLink(): Call<ChatHeadRes>

    @GET("api/banners")
    fun getBannerList(@Query("type") bannerType: Int): Call<List<BannerItem>>

    @GET("api/categories")
    fun getCategoryList(): Call<List<CategoryItem>>

    /**
     * page and size travel as query parameters, so page 1 with size 10 requests
     * api/promotions?page=1&size=10. The next three list endpoints take the same pair.
     */
    @GET("api/promotions")
    fun getPromotionItemList(@Query("page") page: Int, @Query("size") size: Int): Call<List<PromotionItems>>

    @GET("api/new-items")
    fun getNewItemList(@Query("page") page: Int, @Query("size") size: Int): Call<List<NewItems>>

    @GET("api/rewards")
    fun getRewardList(@Query("page") page: Int, @Query("size") size: Int): Call<List<RewardItem>>

    @GET("api/landing-categories")
    fun getRequireCategoryListLanding(@Query("page") page: Int, @Query("size") size: Int): Call<LandingCategoryResponse>

    @GET("api/products/{productId}")
    fun getProductDetail(@Path("productId") productId: Int): Call<ProductDetailResponse>

    /** The values of variantId that go with the chosen value of selectedVariantId. */
    @GET("api/products/{productId}/variant-values")
    fun getVariantValue(
        @Path("productId") productId: Int,
        @Query("selectedVariantId") selectedVariantId: Int,
        @Query("selectedValueId") selectedValueId: Int,
        @Query("variantId") variantId: Int
    ): Call<List<VariantValue>>

    @GET("api/search")
    fun searchProducts(
        @Query("searchType") searchType: Int,
        @Query("categoryId") categoryId: Int,
        @Query("name") name: String,
        @Query("tagId") tagIds: List<Int>
    ): Call<List<ProductListItem>>

    @GET("api/cart")
    fun getCartDetail(): Call<CartResponseData>

    /**
     * Same response type as the full cart, but for one product and SKU given as query parameters.
     */
    @GET("api/cart/virtual")
    fun getCartDetailForVirtual(@Query("productId") productId: Int, @Query("skuId") skuId: Int): Call<CartResponseData>

    /**
     * This endpoint and the next three decode to a raw JsonObject rather than a model, so callers
     * read any fields by key.
     */
    @POST("api/cart/delivery-info")
    fun updateDeliveryInfo(@Body body: UpdateDeliveryInfoReq): Call<JsonObject>

    @POST("api/cart/delivery-date")
    fun updateDeliveryDateAndTime(@Body body: UpdateDeliveryDateTimeReq): Call<JsonObject>

    @POST("api/cart/remove")
    fun deleteCartItem(@Body body: RemoveFromCartReq): Call<JsonObject>

    @POST("api/cart/update")
    fun updateProductCart(@Body body: UpdateProductCartReq): Call<JsonObject>

    @POST("api/orders")
    fun createOrder(@Body body: OrderReq): Call<PostOrderResponse>

    /**
     * Takes the same OrderReq as createOrder at a separate path. Its PostOrderResponse carries the
     * transaction id that checkKPayStatus expects.
     */
    @POST("api/orders/kbzpay")
    fun createOrderByKBZPay(@Body body: OrderReq): Call<PostOrderResponse>

    /**
     * The transaction id is sent as a query parameter, which Retrofit URL-encodes.
     */
    @GET("api/kbzpay/status")
    fun checkKPayStatus(@Query("transactionId") transactionId: String): Call<CheckKBZPayResponse>

    /**
     * A POST with no body: the order id in the path is its only input.
     */
    @POST("api/orders/{orderId}/post")
    fun postOrder(@Path("orderId") orderId: Int): Call<MessageResponse>

    @GET("api/orders/{orderId}/voucher")
    fun getVoucher(@Path("orderId") orderId: Int): Call<VoucherResponse>

    /**
     * Same order id in the path as getVoucher, but the answer is the shorter POSVoucher form.
     */
    @GET("api/orders/{orderId}/pos-voucher")
    fun getPOSVoucher(@Path("orderId") orderId: Int): Call<POSVoucher>

    @GET("api/cities")
    fun getCity(): Call<CityListResponse>

    /**
     * The city id fills the path, so city 7 requests api/cities/7/towns.
     */
    @GET("api/cities/{cityId}/towns")
    fun getTown(@Path("cityId") cityId: Int): Call<TownData>

    /**
     * Takes the two estimate days in the form Town holds them, so 2 and 4 give
     * ?fromEstDeliveryDay=2&toEstDeliveryDay=4.
     */
    @GET("api/delivery-slots")
    fun getDeliverySlot(
        @Query("fromEstDeliveryDay") fromEstDeliveryDay: Int,
        @Query("toEstDeliveryDay") toEstDeliveryDay: Int
    ): Call<DeliverySlotResponseData>

    @GET("api/banks")
    fun getBanks(): Call<List<BankResponse>>

    @GET("api/payment-services/{paymentServiceId}")
    fun getPaymentServiceDetail(@Path("paymentServiceId") paymentServiceId: Int): Call<PaymentServiceDetail>

    /**
     * Like getCartDetailForVirtual, this identifies one product and SKU by query parameters, but
     * the answer is the reward form.
     */
    @GET("api/reward-cart")
    fun getRewardCartDetail(@Query("productId") productId: Int, @Query("skuId") skuId: Int): Call<RewardCartDetail>

    /**
     * Redemption mirrors ordering: two endpoints take the same RedeemOrderReq and both answer with
     * PostOrderResponse.
     */
    @POST("api/redeem")
    fun redeemOrder(@Body body: RedeemOrderReq): Call<PostOrderResponse>

    @POST("api/redeem/kbzpay")
    fun redeemOrderByKBZPay(@Body body: RedeemOrderReq): Call<PostOrderResponse>
}
