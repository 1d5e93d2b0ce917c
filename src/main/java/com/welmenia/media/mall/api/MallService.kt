/*
 * Declares the mall's Retrofit endpoints for products, redemption orders, user addresses, points
 * records and sign-in. Every call returns a Flow of a BaseModel wrapper, so nothing is sent until
 * the Flow is collected. Most requests pass a Map that the converter configured on the Retrofit
 * instance serializes as the body. Order creation and the four address calls also take sign and
 * systemCode headers, which the caller must compute. signIn takes a raw RequestBody, so the caller
 * sets both its content and its media type.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.IntegralRecordBean
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.IntegralModel
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.style.model.SignBean

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin exposes Map<String, Any> to Java as a wildcard type, and Retrofit rejects
 * wildcard parameter types.
 */
@JvmSuppressWildcards
interface MallService {

    //积分商城
    @POST("/api/mall/client/product/getProductPageData")
    fun getIntegralMallGoods(@Body body: Map<String, Any>): Flow<BaseModel<PagedModel<GoodsModel>>>

    /**
     * A GET cannot carry a body, so each map entry becomes a query parameter built from its key
     * and its value's toString.
     */
    @GET("/api/mall/client/product/getProductDetail")
    fun getProductDetail(@QueryMap map: Map<String, Any>) : Flow<BaseModel<GoodsModel>>

    //兑换订单
    @POST("api/mall/client/payOrder/addPayOrder")
    fun addIntegralMallOrder(@Body body: OrderCreaterModel,@Header("sign") sign: String,@Header("systemCode") systemCode: String): Flow<BaseModel<PayResultModel>>


    /**
     * The response payload is a plain String, not an order object.
     */
    @POST("/api/mall/client/payOrder/cancelPayOrder")
    fun cancelIntegralMallOrder(@Body body: Map<String, Any>): Flow<BaseModel<String>>

    /**
     * Returns the detail of a single order, while getIntergralMallOrder returns paged lists of the
     * same OrderDetailBean type.
     */
    @POST("/api/mall/client/payOrder/getUserPayOrderDetail")
    fun getIntegralMallOrderInfo(@Body body: Map<String, Any>): Flow<BaseModel<OrderDetailBean>>

    @POST("/api/mall/client/payOrder/getUserPayOrderPage")
    fun getIntergralMallOrder(@Body body: Map<String, Any>): Flow<BaseModel<PagedModel<OrderDetailBean>>>

    /**
     * The same sign and systemCode headers are required by all four address calls.
     */
    @POST("/api/mall/client/userAddress/updateUserAddress")
    fun updateAddress(@Body map: Map<String, Any>,@Header("sign") sign: String, @Header("systemCode") systemCode: String) : Flow<BaseModel<String>>

    @POST("/api/mall/client/userAddress/deleteUserAddress")
    fun deleteAddress(@Body body: Map<String, Any>, @Header("sign") sign: String, @Header("systemCode") systemCode: String) : Flow<BaseModel<String>>

    @POST("/api/mall/client/userAddress/addUserAddress")
    fun addAddress(@Body map: Map<String, Any>,@Header("sign") sign: String, @Header("systemCode") systemCode: String) : Flow<BaseModel<String>>

    /**
     * Address listing is paged, and it is the only read call that needs the signed headers.
     */
    @POST("/api/mall/client/userAddress/getUserAddressPageData")
    fun getAddressList(@Body map: Map<String, Any>,@Header("sign") sign: String, @Header("systemCode") systemCode: String) : Flow<BaseModel<PagedModel<AddressBean>>>

    @POST("/api/mall/client/integralRecord/getIntegralRecordPageByUserId")
    fun getIntegralRecord(@Body body: Map<String, Any>) : Flow<BaseModel<PagedModel<IntegralRecordBean>>>

    /**
     * Unlike the paged record list, this returns one IntegralModel.
     */
    @POST("/api/mall/client/integralRecord/getEarnPointPageData")
    fun getEarnPointPageData(@Body body: Map<String, Any>) : Flow<BaseModel<IntegralModel>>

    /**
     * Calling this with no arguments uses the empty default map, so the request carries no query
     * parameters.
     */
    @GET("/api/mall/client/integralRecord/getMySignInData")
    fun getMySignInData(@QueryMap body: Map<String, String> = mapOf()): Flow<BaseModel<SignBean>>
    //签到接口
    @POST("/api/mall/client/integralRecord/userSignIn")
    fun signIn(@Body body: RequestBody): Flow<BaseModel<String>>
}
