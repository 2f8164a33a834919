/*
 * Body carrying only a password, serialized under the password key.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class UserLoginWithSocialRequest(
    @SerializedName("password")
    val password: String
)
