/*
 * Retrofit interface for user account calls: each method is a suspend call that returns the raw
 * Response, so a non-2xx status comes back as a response rather than an exception, and the caller
 * reads the status, body or error body itself. Paths are relative, so they resolve against the
 * base URL of the Retrofit instance that creates the service.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund.service

import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundCreateAnonymous
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundLogin
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundToken
import com.garlato.navitia.sdk.data.partners.business.account.source.hofund.HofundUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Hofund account API, relative to ".../hofundapi/v1/{network}/".
 */
interface HofundAccountRestService {

    @POST("users/anonymous")
    suspend fun createAnonymous(@Body params: HofundCreateAnonymous): Response<HofundUser>

    @POST("users")
    suspend fun create(@Body params: HofundUser): Response<HofundUser>

    @DELETE("users/{id}")
    suspend fun delete(@Path("id") id: String?): Response<Void>

    /**
     * Fetches the current user with a POST that carries the token in the body rather than in a
     * header.
     */
    @POST("users/me")
    suspend fun getInfo(@Body params: HofundToken): Response<HofundUser>

    /**
     * The email goes in the query string, and this POST has no body.
     */
    @POST("users/password/forgot")
    suspend fun forgotPassword(@Query("email") email: String?): Response<Void>

    @POST("users/login")
    suspend fun login(@Body params: HofundLogin): Response<HofundUser>

    @POST("users/transform")
    suspend fun transform(@Body params: HofundUser): Response<HofundUser>

    @PUT("users/{id}")
    suspend fun update(@Path("id") id: String?, @Body params: HofundUser): Response<HofundUser>

    @PUT("users/{id}/password")
    suspend fun updatePassword(@Path("id") id: String?, @Body params: HofundUser): Response<HofundUser>

    @POST("users/token/refresh")
    suspend fun getByRefreshToken(@Body params: HofundToken): Response<HofundUser>
}
