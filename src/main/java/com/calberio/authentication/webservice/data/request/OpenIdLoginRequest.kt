/*
 * OpenID login body, with accessToken serialized under the JSON key token.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class OpenIdLoginRequest(
    @SerializedName("token")
    val accessToken: String,

    @SerializedName("provider")
    val provider: String
)
