package com.garlato.navitia.sdk.data.partners.business.account.source.moncompte.rest

import com.google.gson.annotations.SerializedName

/**
 * Tokens of the OAuth token endpoint.
 */
data class MonCompteAuth(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Long? = null
)
