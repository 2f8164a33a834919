/*
 * Transit pass entry used in registration, holding an id and a number.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

data class TransitPass(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String
)
