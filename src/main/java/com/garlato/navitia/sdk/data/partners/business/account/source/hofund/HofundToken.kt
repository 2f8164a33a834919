/*
 * Gson model of a Hofund token response; each snake_case key maps to a camelCase property, and a
 * key missing from the JSON leaves its property null.
 */
package com.garlato.navitia.sdk.data.partners.business.account.source.hofund

import com.google.gson.annotations.SerializedName

data class HofundToken(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("token_type")
    var tokenType: String? = null,
    @SerializedName("id_token")
    var idToken: String? = null
)
