/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, and ApiClient builds the
 * implementation. Relative paths resolve against the base URL set in ApiClient, @Path values fill
 * the braces, and @Query values are added to the query string. Request bodies are Gson JsonObject
 * values that callers build, and replies are parsed into model types by the converter factories
 * registered in ApiClient. Each result is an RxJava Single, Observable or Completable, produced by
 * the call adapter registered there. Some endpoints are reached by more than one method, differing
 * only in name or in which query parameters they send.
 */
package com.solbenor.gcm.network

import com.solbenor.gcm.model.review.Review
import com.solbenor.gcm.model.config.Connect
import com.solbenor.gcm.model.coupon.CouponResponse
import com.solbenor.gcm.model.cs.Faq
import com.solbenor.gcm.model.link.ThemeGroup
import com.solbenor.gcm.model.mileage.Mileage
import com.solbenor.gcm.model.order.Order
import com.solbenor.gcm.model.order.OrderListItem
import com.solbenor.gcm.model.order.cancel.OrderCancelReasonResponse
import com.solbenor.gcm.model.referral.ReferralResponse
import com.solbenor.gcm.model.request.Address
import com.solbenor.gcm.model.request.Coupon
import com.solbenor.gcm.model.request.Coupon2
import com.solbenor.gcm.model.request.Settings
import com.solbenor.gcm.model.request.User
import com.solbenor.gcm.model.request.UserResponse
import com.solbenor.gcm.model.schedule.Menu2
import com.solbenor.gcm.model.schedule.Restaurant
import com.solbenor.gcm.model.schedule.RestaurantStockResponse
import com.solbenor.gcm.model.terms.TermsResponse
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface API {

    /**
     * Both auth calls post a body built by the caller and parse the reply as UserResponse, the
     * same type AuthHeaderInterceptor reads its token from.
     */
    @POST("v1/auth")
    fun checkUserAuth(@Body body: JsonObject): Single<UserResponse>

    @POST("v1/auth/refresh")
    fun refreshToken(@Body body: JsonObject): Single<UserResponse>

    @GET("v1/user/{uid}")
    fun getUserInfo(@Path("uid") uid: String): Single<User>

    @GET("v1/auth/logout")
    fun logout(): Single<Unit>

    @POST("v1/connect")
    fun getConnect(@Body body: JsonObject): Single<Connect>

    @GET("v1/user/{uid}/order")
    fun getOrderHistoryList(@Path("uid") uid: String): Single<List<OrderListItem>>

    /**
     * Both ids become path segments, so uid "u1" and orderId "42" request v1/user/u1/order/42.
     */
    @GET("v1/user/{uid}/order/{orderId}")
    fun getOrderInfo(@Path("uid") uid: String, @Path("orderId") orderId: String): Single<Order>

    @POST("v1/auth/signout")
    fun processWithdraw(@Body body: JsonObject): Observable<Unit>

    @GET("v1/user/{id}/mileage")
    fun getUserMileageList(@Path("id") userId: String): Observable<List<Mileage>>

    @GET("v1/user/{id}/address")
    fun getUserAddress(@Path("id") userId: String): Single<List<Address>>

    @POST("v1/user/{id}/address")
    fun addAddress(@Path("id") userId: String, @Body body: JsonObject): Single<Address>

    /**
     * The reply is parsed as Any, so callers get no typed result, only success or error.
     */
    @PUT("v1/user/{userId}/address/{addressId}")
    fun setDefaultAddress(@Path("userId") userId: String, @Path("addressId") addressId: String, @Body body: JsonObject): Single<Any>

    @DELETE("v1/user/{userId}/address/{addressId}")
    fun deleteUserAddress(@Path("userId") userId: String, @Path("addressId") addressId: String): Single<Any>

    @GET("v1/auth/verification_code")
    fun phoneNumberAuth(@Query("phone") phoneNumber: String): Single<Settings>

    /**
     * Phone, code and token all travel in the query string of a GET, as
     * v1/auth/verify?phone=…&code=…&token=…, and the reply is parsed as Coupon2.
     */
    @GET("v1/auth/verify")
    fun phoneNumberAuthCodeVerify(
        @Query("phone") phoneNumber: String,
        @Query("code") code: String,
        @Query("token") authToken: String
    ): Single<Coupon2>

    /**
     * Shares the v1/address path with getAddress: this one sends a keyword, the other sends lat
     * and lon.
     */
    @GET("v1/address")
    fun getAddressKeyword(@Query("keyword") keyword: String): Single<List<Address>>

    @GET("v1/address")
    fun getAddress(@Query("lat") lat: Double, @Query("lon") lon: Double): Single<List<Address>>

    @POST("v1/promotion")
    fun setPromotion(@Body body: JsonObject): Observable<CouponResponse>

    /**
     * As a Completable this reports only completion or error, with no body delivered. The consent
     * value is a query parameter of the PATCH, not a body.
     */
    @PATCH("v1/user/{id}/policy")
    fun agreeLocationPolicy(@Path("id") userId: String, @Query("locationPolicy") agree: String): Completable

    @GET("v1/user/{uid}/coupon")
    fun getCouponList(@Path("uid") uid: String): Observable<List<Coupon>>

    @GET("v1/term/privacy")
    fun getPrivacyTermsData(): Single<TermsResponse>

    @GET("v1/user/{uid}/identity_verification")
    fun getUserIdentityVerification(@Path("uid") uid: String): Single<JsonObject>

    @PUT("v1/user/{uid}")
    fun sendMyPageData(@Path("uid") userId: String, @Body body: JsonObject): Single<User>

    @POST("v1/user/{id}/referral")
    fun setRecommendationCode(@Path("id") userId: String, @Body body: JsonObject): Single<Any>

    /**
     * The argument named menuId fills the {id} segment after restaurant, and sid fills the {s_id}
     * segment after menu.
     */
    @GET("chefly/v1/restaurant/{id}/menu/{s_id}")
    fun getPBDetailMenu(@Path("id") menuId: Int, @Path("s_id") sid: Int): Single<Menu2>

    @GET("v1/user/{id}/referral")
    fun getMyReferralCode(@Path("id") userId: String): Observable<ReferralResponse>

    @POST("v1/user/{id}/order/review")
    fun writeReview(@Path("id") orderSid: String, @Body body: JsonObject): Single<Unit>

    @GET("chefly/v1/restaurant/menu_review")
    fun getReviewList(@Query("menu_id") menuId: Int, @Query("limit") limit: Int, @Query("offset") offset: Int): Single<List<Review>>

    /**
     * The {id} segment gets the argument named menuId and {sid} gets orderSid.
     */
    @DELETE("v1/user/{id}/menu_review/{sid}")
    fun deleteReview(@Path("id") menuId: String, @Path("sid") orderSid: String): Completable

    /**
     * Same paths as addRestaurantFavorite and removeRestaurantFavorite below.
     */
    @POST("v1/user/{id}/favorite")
    fun addFavoriteRestaurant(@Path("id") userId: String, @Body body: JsonObject): Single<Unit>

    @DELETE("v1/user/{id}/favorite/{sid}")
    fun deleteFavoriteRestaurant(@Path("id") userId: String, @Path("sid") restaurantId: String): Single<Unit>

    @GET("v1/restaurant")
    fun getFavoriteRestaurant(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("areacode") areacode: Long?,
        @Query("favorite_of") userId: String?): Single<List<Restaurant>>

    /**
     * Both getRestaurant overloads and calcDistanceCartRestaurantToMe call the same endpoint. This
     * one and calcDistanceCartRestaurantToMe send identical parameters, and the next overload
     * leaves out user_id.
     */
    @GET("v1/restaurant/{id}")
    fun getRestaurant(
        @Path("id") restaurantId: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("areacode") areacode: Long,
        @Query("user_id") userId: String): Single<Restaurant>

    @GET("v1/restaurant/{id}")
    fun getRestaurant(
        @Path("id") restaurantId: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("areacode") areacode: Long): Single<Restaurant>

    @GET("v1/restaurant/{id}")
    fun calcDistanceCartRestaurantToMe(
        @Path("id") restaurantId: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("areacode") areacode: Long,
        @Query("user_id") userId: String): Single<Restaurant>

    @POST("v1/user/{uid}/favorite")
    fun addRestaurantFavorite(@Path("uid") userId: String, @Body body: JsonObject): Single<Unit>

    @DELETE("v1/user/{uid}/favorite/{restaurantId}")
    fun removeRestaurantFavorite(@Path("uid") userId: String, @Path("restaurantId") restaurantId: String): Single<Unit>

    @GET("v1/user/{uid}/order/cancel_reason")
    fun getCancelReasonList(@Path("uid") userId: String): Single<List<OrderCancelReasonResponse>>

    /**
     * The reply's "text" field lands in TextResponse.message.
     */
    @PUT("v1/user/{uid}/order/cancel")
    fun cancelOrder(@Path("uid") userId: String, @Body body: JsonObject): Single<TextResponse>

    @GET("v2/faq")
    fun getFAQ(@Query("category") code: String): Single<List<Faq>>

    /**
     * Both pb/v1 checks post a cart JsonObject built by the caller. The stock check parses the
     * reply as RestaurantStockResponse, and checkAvailableOrder parses it as Any.
     */
    @POST("pb/v1/restaurant/check_stock")
    fun checkStock(@Body carts: JsonObject): Single<RestaurantStockResponse>

    @POST("pb/v1/restaurant/available")
    fun checkAvailableOrder(@Body carts: JsonObject): Single<Any>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path in the
     * base URL is dropped here. Kotlin callers can omit offset and limit, which then default to 0
     * and 10.
     */
    @GET("/pb/v1/restaurant/{restaurantId}/category/{categoryId}")
    fun getPBMenuInCategory(
        @Path("restaurantId") restaurantId: String,
        @Path("categoryId") categoryId: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 10): Single<ThemeGroup>

    @GET("pb/v1/restaurant/{restaurantId}/menu/{menu_id}")
    fun getPBMenu(@Path("restaurantId") restaurantId: String, @Path("menu_id") menuSid: String): Single<Menu2>

    /**
     * When userId is null, user_id is left out of the query.
     */
    @GET("pb/v1/restaurant/{id}")
    fun getPBRestaurantInfo(
        @Path("id") restaurantId: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("areacode") areacode: Long,
        @Query("user_id") userId: String?): Single<Restaurant>

}
