package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

/**
 * The account as the KAS account service returns it: the requested user attributes.
 */
data class KasUserResponse(
    @SerializedName("attributes")
    val attributes: Attributes? = null,
) {
    data class Attributes(
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("firstName")
        val firstName: String? = null,
        @SerializedName("lastName")
        val lastName: String? = null,
    )
}
