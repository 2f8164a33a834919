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
