/*
 * Declares the Retrofit HTTP calls of a booking back end: pricing and listing products, placing an
 * order, and searching orders by customer and departure date range. Each call is a suspend
 * function returning a Retrofit Response, so HTTP error statuses arrive as a Response to inspect
 * rather than as exceptions. Every call takes the Authorization header value from its caller.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.service

import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasGetPrice
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasOrder
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasProduct
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasPurchasing
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface HermaasBookRestService {
    /**
     * Shares its POST path with products below and differs only in sending the price requests as a
     * JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("navitia_products")
    suspend fun productPrices(@Header("Authorization") token: String, @Body requestBody: List<HermaasGetPrice>): Response<List<HermaasProduct>>

    @Headers("Content-Type: application/json")
    @POST("navitia_products")
    suspend fun products(@Header("Authorization") token: String): Response<List<HermaasProduct>>

    @Headers("Content-Type: application/json")
    @POST("navitia_orders")
    suspend fun order(@Header("Authorization") token: String, @Body requestBody: HermaasOrder): Response<HermaasPurchasing>

    @GET("navitia_orders")
    suspend fun ordersByCustomerAndDate(
        @Header("Authorization") token: String,
        @Query("filter[id_customer]") customerId: String,
        @Query("filter[rmin_departure_date]") minDepartureDate: String,
        @Query("filter[rmax_departure_date]") maxDepartureDate: String,
        @Query("filter[payment]") payment: String = "OK",
    ): Response<List<HermaasOrder>>
}
