/*
 * Holds one notification as an id plus its text content.
 */
package com.`is`.android.data.notification.model

data class NotificationItem(val id: String, val content: String)
