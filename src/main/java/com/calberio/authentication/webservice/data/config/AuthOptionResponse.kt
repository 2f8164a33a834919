/*
 * Gson model of one authentication option. Every field may be null here, and toConfig drops any
 * entry that lacks one of them.
 */
package com.calberio.authentication.webservice.data.config

import com.google.gson.annotations.SerializedName

data class AuthOptionResponse(
    @SerializedName("authorizeUri")
    val authorizeUri: String? = null,
    @SerializedName("baseUrl")
    val baseUrl: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("redirectUri")
    val redirectUri: String? = null,
    @SerializedName("type")
    val type: String? = null,
)
