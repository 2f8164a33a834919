/*
 * Logout body written by Gson: a subscriber object holding a nullable id, plus a nullable refresh
 * token beside it.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class LogoutBodyRequest(

    @SerializedName("subscriber")
    val subscriber: Subscriber,

    @SerializedName("refreshToken")
    val refreshToken: String?

) {
    data class Subscriber(
        @SerializedName("id")
        val id: String?
    )
}
