/*
 * Profile update body with the registration fields minus password and extras; as a plain class, it
 * has no generated equals or copy.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

class UpdateUserprofileRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("birthdate")
    val birthdate: String?
)
