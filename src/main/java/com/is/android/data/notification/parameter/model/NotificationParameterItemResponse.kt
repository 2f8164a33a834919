/*
 * Gson-mapped form of one notification settings item, with both fields nullable so absent JSON
 * keys can be represented.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterItemResponse(
    @SerializedName("feature")
    val feature: String? = null,
    @SerializedName("notificationTypes")
    val notificationParameterTypes: List<NotificationParameterTypesResponse>? = null
)
