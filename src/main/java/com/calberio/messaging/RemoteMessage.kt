/*
 * Platform-neutral view of a push message's data, sender and optional notification.
 */
package com.calberio.messaging

interface RemoteMessage {
    val data: MutableMap<String, String>
    val from: String?
    val notification: Notification?

    interface Notification {
        val body: String?
        val title: String?
    }
}
