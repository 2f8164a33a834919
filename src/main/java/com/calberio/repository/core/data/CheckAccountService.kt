/*
 * Retrofit declaration of the check-account GET, returning the raw Response for status inspection.
 */
package com.calberio.repository.core.data

import retrofit2.Response
import retrofit2.http.GET

interface CheckAccountService {
    @GET("store-custom/v1/checkAccount")
    suspend fun checkAccount(): Response<Unit>
}
