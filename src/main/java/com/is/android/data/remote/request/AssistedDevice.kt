/*
 * Gson-mapped record of an assisted device: its id, a description, and separate counts for the
 * customer and for passengers.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class AssistedDevice(
    @SerializedName("id") val id: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("nbForCustomer") val nbForCustomer: Int?,
    @SerializedName("nbForPassengers") val nbForPassengers: Int?,
)
