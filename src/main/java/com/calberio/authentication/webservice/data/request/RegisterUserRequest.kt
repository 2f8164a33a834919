/*
 * Registration body mapped by Gson to JSON keys, where phone, birthdate, transit passes and social
 * login may be null.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Phone, birthdate, transitPasses and socialLogin are nullable, so a caller can leave any of them
 * unset.
 */
data class RegisterUserRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("birthdate")
    val birthdate: String?,
    @SerializedName("transitPasses")
    val transitPasses: List<TransitPass>?,
    @SerializedName("socialLogin")
    val socialLogin: SocialLogin?
)
