package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

/**
 * Response of the AuthenticationAPI endpoint.
 */
data class AuthenticationResponse(
    @SerializedName("ticketingUserAuthenticated") val ticketingUserAuthenticated: Boolean = false,
    @SerializedName("defaultValidationDuration") val defaultValidationDuration: Int = 0,
    @SerializedName("externalAccessToken") val externalAccessToken: String? = null
)
