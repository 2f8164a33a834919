package com.`is`.android.data.notification.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps "title" and "text"; title may be absent, text is declared non-null.
 */
data class NotificationResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String)

/**
 * The title names the notification; a notification without one gets an empty name.
 */
fun NotificationResponse.toNotificationItem() = NotificationItem(id = title ?: "", content = text)
