/*
 * Gson-mapped form of one notification type: its name and whether it is enabled.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterTypesResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("enabled")
    val enabled: Boolean,
)
