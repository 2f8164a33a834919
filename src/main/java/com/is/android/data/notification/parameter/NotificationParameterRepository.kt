package com.`is`.android.data.notification.parameter

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.notification.parameter.model.NotificationParameterItem

class NotificationParameterRepository(
    private val remoteDataSource: NotificationParameterRemoteDataSource,
) {

    /**
     * Last list loaded from the server; it changes on a successful load or a successful update.
     */
    private val localNotificationItems = ArrayList<NotificationParameterItem>()

    private fun setNotificationItems(notificationItems: List<NotificationParameterItem>) {
        localNotificationItems.apply {
            clear()
            addAll(notificationItems)
        }
    }

    /**
     * Merge example: local [A-email, B-push] updated with [A-sms] sends [B-push, A-sms], replacing
     * every local item with feature A.
     */
    private suspend fun updateNotificationItemsInternal(
        notificationItems: List<NotificationParameterItem>,
    ): Result<Unit> {
        // Keep the local items whose feature is not being updated, then append the updated ones
        val allItems: MutableList<NotificationParameterItem> = ArrayList<NotificationParameterItem>().apply {
            val currentItemsLeft = localNotificationItems.filter { item -> notificationItems.none { it.feature == item.feature } }
            addAll(currentItemsLeft)
            addAll(notificationItems)
        }
        // The local cache is refreshed with the merged list on success.
        return remoteDataSource.updateNotification(allItems).also {
            when (it) {
                is Result.Success -> setNotificationItems(allItems)
                is Result.Error -> Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

    suspend fun loadNotificationItems(): Result<List<NotificationParameterItem>> {
        // On error the cached items are kept, so later updates merge against the previous
        // successful load.
        return remoteDataSource.loadNotifications().also {
            when (it) {
                is Result.Success -> setNotificationItems(it.data)
                is Result.Error -> Timber.w(it.exception.cause, it.exception.localizedMessage)
            }
        }
    }

    suspend fun updateNotificationItems(notificationItems: List<NotificationParameterItem>): Result<Unit> {
        return updateNotificationItemsInternal(notificationItems)
    }
}
