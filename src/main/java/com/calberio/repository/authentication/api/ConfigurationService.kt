package com.calberio.repository.authentication.api

import com.calberio.authentication.webservice.data.config.ConfigurationResponse

import retrofit2.Response
import retrofit2.http.GET

/**
 * The authentication options that the account server offers.
 */
internal interface ConfigurationService {

    @GET("config")
    suspend fun fetchOptions(): Response<ConfigurationResponse>
}
