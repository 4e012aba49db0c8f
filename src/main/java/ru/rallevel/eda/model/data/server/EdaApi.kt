/*
 * Declares the Retrofit endpoints the app calls on its backend. Each one returns an RxJava Single
 * that emits one parsed response or an error. Most write calls are form-encoded and carry a single
 * "data" field holding a JSON string the caller has already built. Reads pass ids as path segments
 * and filters as query parameters. Nothing here retries or picks threads, so callers such as
 * CallService and FirebaseTokenService chain those onto the Single themselves.
 */
package ru.rallevel.eda.model.data.server

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.rallevel.eda.entity.Basic
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.entity.response.ActionsResponse
import ru.rallevel.eda.entity.response.AddOrderResponse
import ru.rallevel.eda.entity.response.AddressSuggestResponse
import ru.rallevel.eda.entity.response.AuthTokensResponse
import ru.rallevel.eda.entity.response.CalculateResponse
import ru.rallevel.eda.entity.response.DeliveryPriceResponse
import ru.rallevel.eda.entity.response.ItemResponse
import ru.rallevel.eda.entity.response.ItemsResponse
import ru.rallevel.eda.entity.response.OrderPayStatusResponse
import ru.rallevel.eda.entity.response.OrderResponse
import ru.rallevel.eda.entity.response.OrdersResponse
import ru.rallevel.eda.entity.response.PayInfoResponse
import ru.rallevel.eda.entity.response.PaymentResponse
import ru.rallevel.eda.entity.response.PhoneData
import ru.rallevel.eda.entity.response.PhoneVerifyResponse
import ru.rallevel.eda.entity.response.RecommendationResponse
import ru.rallevel.eda.entity.response.ReviewsResponse
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.entity.response.VerifyStatus

interface EdaApi {

    @FormUrlEncoded
    @POST("/v5/api/auth/check")
    fun checkTokens(
        @Field("data") data: String
    ): Single<AuthTokensResponse>


    /**
     * Unlike the form endpoints, this one puts the refresh token in the URL query string, and the
     * POST carries no body.
     */
    @POST("/v5/api/auth/refresh")
    fun refreshAuthToken(
        @Query("refresh_token") refreshToken: String
    ): Single<AuthTokensResponse>

    @FormUrlEncoded
    @POST("/v4/api/order/review")
    fun addReview(
        @Field("data") data: String
    ): Single<ServerResponse>

    @GET("/v5/api/order/{orderId}")
    fun getOrder(
        @Path("orderId") orderId: Int
    ): Single<OrderResponse>

    /**
     * The user id fills the path segment, and the decline details travel as the JSON data field.
     */
    @FormUrlEncoded
    @POST("/v5/api/order/decline/{userId}")
    fun declineOrder(
        @Path("userId") userId: String,
        @Field("data") data: String
    ): Single<ServerResponse>

    @GET("/v5/api/order/pay/status/{orderId}")
    fun getOrderPayStatus(
        @Path("orderId") orderId: Int
    ): Single<OrderPayStatusResponse>

    @GET("/v5/api/order/pay/{orderId}")
    fun paymentOrder(
        @Path("orderId") orderId: Int
    ): Single<PaymentResponse>

    /**
     * The payment type flag is sent as an integer query value, not a boolean, so callers must pass
     * a number.
     */
    @GET("/v5/api/order/change_type_pay/{orderId}")
    fun setChangeTypePay(
        @Path("orderId") orderId: Int,
        @Query("typePayIsOnline") typePayIsOnline: Int
    ): Single<ServerResponse>

    @GET("/v5/api/pay/info/{companyId}")
    fun getPayInfo(
        @Path("companyId") companyId: Int
    ): Single<PayInfoResponse>


    /**
     * Unlike addOrder, this call puts the order JSON in the query string, so Retrofit URL-encodes
     * it into the request line instead of a form body.
     */
    @POST("/v5/api/calculate_order")
    fun calculateOrder(
        @Query("data") data: String
    ): Single<CalculateResponse>

    @FormUrlEncoded
    @POST("/v5/api/order")
    fun addOrder(
        @Field("data") data: String
    ): Single<AddOrderResponse>

    @FormUrlEncoded
    @POST("/v4/api/call")
    fun call(
        @Field("data") data: String
    ): Single<ServerResponse>

    /**
     * Shares its path with getAddressSuggestStreetName. The two differ only in the query
     * parameters sent: coordinates here, free text there.
     */
    @GET("/v5/api/address_suggest")
    fun getAddressSuggest(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): Single<AddressSuggestResponse>

    @GET("/v5/api/address_suggest")
    fun getAddressSuggestStreetName(
        @Query("address") streetName: String
    ): Single<AddressSuggestResponse>

    /**
     * The fixed check_ban=1 query is part of the template. The path has no leading slash, so
     * Retrofit resolves it against the base URL's path rather than the host root.
     */
    @FormUrlEncoded
    @POST("v5/api/get_delivery_zone/{companyId}?check_ban=1")
    fun getDeliveryZone(
        @Field("data") data: String,
        @Path("companyId") companyId: Int
    ): Single<DeliveryPriceResponse>

    @GET("/v5/api/basic")
    fun getBasic(@Query("cityId") cityId: Int): Single<Basic>

    @GET("/v4/api/items/{companyId}")
    fun getItems(
        @Path("companyId") companyId: Int
    ): Single<ItemsResponse>

    /**
     * The parameter named phone fills the {uid} segment, so whatever string the caller passes
     * becomes that segment.
     */
    @GET("/v5/api/orders/{uid}")
    fun getMyOrders(
        @Path("uid") phone: String
    ): Single<OrdersResponse>

    @GET("/v4/api/item/{dishId}")
    fun getDishInfo(
        @Path("dishId") dishId: Int
    ): Single<ItemResponse>

    /**
     * Pages by offset and limit. For example, offset 20 with limit 10 asks for the third page of
     * ten.
     */
    @GET("/v4/api/reviews/{companyId}")
    fun getCompanyReviews(
        @Path("companyId") companyId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<ReviewsResponse>

    @GET("/v5/api/news")
    fun getActions(@Query("cityId") cityId: Int): Single<ActionsResponse>

    /**
     * Returns a raw JsonObject instead of a typed response. FirebaseTokenService posts its token
     * JSON here and ignores the body.
     */
    @FormUrlEncoded
    @POST("/v4/api/push")
    fun subscribe(
        @Field("data") data: String
    ): Single<JsonObject>

    /**
     * This method and the next two post to the same path with the same single field. Only the JSON
     * in data can tell them apart on the wire, while Gson parses the reply as PhoneData,
     * VerifyStatus or a list of strings.
     */
    @FormUrlEncoded
    @POST("v5/api/phone/verify")
    fun getCallPhone(
        @Field("data") data: String
    ): Single<PhoneVerifyResponse<PhoneData>>

    @FormUrlEncoded
    @POST("v5/api/phone/verify")
    fun checkPhoneVerifyStatus(
        @Field("data") data: String
    ): Single<PhoneVerifyResponse<VerifyStatus>>

    @FormUrlEncoded
    @POST("v5/api/phone/verify")
    fun verifyPhone(
        @Field("data") data: String
    ): Single<PhoneVerifyResponse<List<String>>>

    /**
     * A full URL in the annotation overrides the configured base URL, so this call goes to a
     * separate host and returns a bare list.
     */
    @GET("https://toggles.service.example/toggles")
    fun getToggles(): Single<List<Toggle>>

    /**
     * Mixes query and form input: the city id goes in the URL and the JSON goes in the body.
     */
    @FormUrlEncoded
    @POST("v5/api/recommendate")
    fun getRecommendations(
        @Query("cityId") cityId: Int,
        @Field("data") data: String
    ): Single<RecommendationResponse>
}
