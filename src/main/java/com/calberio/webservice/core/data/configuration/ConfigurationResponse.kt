/*
 * Gson-mapped authorization settings. Every field is nullable here, but toConfigurationModel
 * requires authorizationUrl, clientId, grantType and redirectUrl, while the two code challenge
 * fields stay optional.
 */
package com.calberio.webservice.core.data.configuration

import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @SerializedName("authorizationUrl")
    val authorizationUrl: String? = null,
    @SerializedName("clientId")
    val clientId: String? = null,
    @SerializedName("grantType")
    val grantType: String? = null,
    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,
    @SerializedName("codeChallengeMethod")
    val codeChallengeMethod: String? = null,
    @SerializedName("codeChallengeVariable")
    val codeChallengeVariable: String? = null
)
