/*
 * Gson request body for changing a postal address. Every field is nullable, and Gson leaves null
 * fields out of its JSON by default.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class ChangeAddressRequest(
    @SerializedName("address")
    val address: String?,
    @SerializedName("addressDetail")
    val addressDetail: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
)
