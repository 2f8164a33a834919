/*
 * Retrofit interface with one suspend GET for account information, returned as a raw Response so
 * callers inspect the status themselves.
 */
package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.store.StoreCustomUserResponse
import retrofit2.Response
import retrofit2.http.GET

interface StoreCustomService {

    @GET("store-custom/v1/accountInformation")
    suspend fun getAdditionalUserInfo(): Response<StoreCustomUserResponse>
}
