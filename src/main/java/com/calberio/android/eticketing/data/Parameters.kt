/*
 * Gson mapping of two upper-case flag keys; each stays null when absent rather than becoming
 * false.
 */
package com.calberio.android.eticketing.data

import com.google.gson.annotations.SerializedName

data class Parameters(
    @SerializedName(value = "FINE_ACTIVE")
    val fineActive: Boolean? = null,
    @SerializedName(value = "TICKETING_ACTIVE")
    val ticketingActive: Boolean? = null
)
