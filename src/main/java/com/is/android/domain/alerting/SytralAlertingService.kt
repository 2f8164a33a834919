/*
 * Retrofit endpoints for alerting subscriptions, media and device registration, each a suspend
 * call returning the raw Response so callers can check the status, for example through
 * bodyOrError.
 */
package com.`is`.android.domain.alerting

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SytralAlertingService {

    @POST("core/v4/alerting/subscribers")
    suspend fun updateSubscription(@Body body: SubscriptionUpdateBody): Response<SubscriptionResponse>

    @POST("core/v4/alerting/deviceRegistration")
    suspend fun registerNewDevice(@Body body: SubscriptionRegisterBody): Response<AlertingSubscribersResponse>

    @POST("core/v4/alerting/deviceUnregistration")
    suspend fun unregisterDevice(@Body body: SubscriptionRegisterBody): Response<Unit>

    /**
     * Posts to the same path as updateSubscription, but declares Unit as the reply type, so the
     * reply body is not read.
     */
    @POST("core/v4/alerting/subscribers")
    suspend fun deleteSubscriptions(@Body body: SubscriptionUpdateBody): Response<Unit>

    @POST("core/v4/alerting/media")
    suspend fun updateDevice(@Body body: SubscriptionUpdateBody): Response<AlertingSubscribersResponse>

    /**
     * Reads use the v3 path while every write here uses v4.
     */
    @GET("core/v3/alerting/subscribers")
    suspend fun getSubscriptions(): Response<SubscriptionResponse>
}
