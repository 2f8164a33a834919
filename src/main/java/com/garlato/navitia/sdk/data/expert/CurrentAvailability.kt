/*
 * Describes something's current availability as read from JSON: a status, effect and cause, the
 * periods it covers and an "updated_at" string, with every field optional in Kotlin.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class CurrentAvailability(
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("effect")
    val effect: Effect? = null,
    @SerializedName("cause")
    val cause: Cause? = null,
    @SerializedName("periods")
    val periods: List<Period> = listOf(),
    @SerializedName("updated_at")
    val updatedAt: String = ""
) {
    enum class Status(val value: String){
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("available")
        AVAILABLE("available"),
        @SerializedName("unavailable")
        UNAVAILABLE("unavailable")
    }
}
