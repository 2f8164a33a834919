/*
 * Logout body written by Gson with refreshToken and grantType keys, both nullable.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class KasLogoutBodyRequest(

    @SerializedName("refreshToken")
    val refreshToken: String?,

    @SerializedName("grantType")
    val grantType: String?

)
