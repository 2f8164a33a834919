package com.calberio.authentication.webservice.data.response

import com.google.gson.annotations.SerializedName

/**
 * The profile that a social network gives back, used to prefill the registration.
 */
data class SocialLoginResponse(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("birthDate")
    val birthDate: String? = null,
)
