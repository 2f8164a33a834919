/*
 * Keeps the last notification list in memory and serves it until it is five minutes old.
 * getNotifications reads this cache, while fetchNotifications always asks the remote source. Both
 * store a successful result and its time through setLastNotificationsItems.
 */
package com.`is`.android.data.notification

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.notification.model.NotificationItem

class NotificationRepository(
    private val remoteDataSource: NotificationRemoteDataSource
) {

    companion object {
        private const val NOTIFICATION_ITEM_UPDATE_THRESHOLD: Int = 300000 // 5 min in ms
    }

    private var lastNotificationItemsUpdate: Long = 0L
    private var lastNotificationItems: List<NotificationItem>? = null

    private fun setLastNotificationsItems(items: List<NotificationItem>) {
        lastNotificationItems = items
        lastNotificationItemsUpdate = System.currentTimeMillis()
    }

    private suspend fun loadNotifications(): List<NotificationItem> {
        val result = remoteDataSource.loadNotifications()
        return if (result is Result.Success) {
            val items = result.data
            setLastNotificationsItems(items)
            items
        } else {
            emptyList()
        }
    }

    suspend fun fetchNotifications(): List<NotificationItem> {
        return loadNotifications()
    }

    suspend fun getNotifications(): List<NotificationItem> {
        val current = System.currentTimeMillis()
        // The timestamp starts at 0, so the first call always loads. For example, an update at t
        // followed by a call at t+300001 ms loads again.
        if (lastNotificationItemsUpdate < current - NOTIFICATION_ITEM_UPDATE_THRESHOLD) {
            return loadNotifications()
        }
        return lastNotificationItems ?: return loadNotifications()
    }

}
