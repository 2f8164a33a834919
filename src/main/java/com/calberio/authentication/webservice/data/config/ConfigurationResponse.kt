/*
 * Gson root of the configuration payload, whose authentication options toConfig converts into the
 * model.
 */
package com.calberio.authentication.webservice.data.config

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("authOptions")
    val authOptions: List<AuthOptionResponse>? = emptyList(),
)
