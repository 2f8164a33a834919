/*
 * Declares Retrofit GET calls for a network's configuration and its settings, each in a default
 * form and a realm form that puts the realm segment after the network id. Every call returns the
 * raw Response, so an error status reaches the caller as a non-successful response to inspect
 * rather than as a thrown exception.
 */
package com.calberio.repository.core.api

import com.calberio.webservice.core.data.configuration.ConfigurationResponse
import com.calberio.webservice.core.data.configuration.ConfigurationSettingsResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The account configuration of the network on the user server (BaseUrlString.Kas), by default or
 * for one realm.
 */
public interface ConfigurationService {

    @GET("networks/{networkId}/configuration")
    public suspend fun getConfigurationAsync(
        @Path("networkId") networkId: Int
    ): Response<ConfigurationResponse>

    @GET("networks/{networkId}/configuration/settings")
    public suspend fun getConfigurationSettingsAsync(
        @Path("networkId") networkId: Int
    ): Response<ConfigurationSettingsResponse>

    /**
     * The realm string fills one path segment and is URL-encoded by Retrofit, so it cannot add
     * extra path levels.
     */
    @GET("networks/{networkId}/realms/{realm}/configuration")
    public suspend fun getConfigurationRealmAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String
    ): Response<ConfigurationResponse>

    @GET("networks/{networkId}/realms/{realm}/configuration/settings")
    public suspend fun getRealmConfigurationSettingsAsync(
        @Path("networkId") networkId: Int,
        @Path("realm") realm: String
    ): Response<ConfigurationSettingsResponse>
}
