package com.`is`.android.domain.disruptions

import com.google.gson.annotations.SerializedName

/**
 * The detail of a monitored disruption, as a notification opens it.
 */
data class NotificationDisruption(
    @SerializedName("disruption") val disruption: LinesDisruption? = null,
)
