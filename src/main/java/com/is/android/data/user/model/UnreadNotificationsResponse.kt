/*
 * Carries the unread notification count from the JSON field "count".
 */
package com.`is`.android.data.user.model

import com.google.gson.annotations.SerializedName

data class UnreadNotificationsResponse(
    @SerializedName("count") val count: Int
)
