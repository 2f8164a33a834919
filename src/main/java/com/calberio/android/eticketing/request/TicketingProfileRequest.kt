/*
 * Carries optional profile fields, and Gson serializes each one under the JSON key named in its
 * annotation.
 */
package com.calberio.android.eticketing.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller can build it with any subset of fields.
 */
data class TicketingProfileRequest(
    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("birthDate")
    val birthDate: String? = null,

    @SerializedName("phone")
    val phone: String? = null
)
