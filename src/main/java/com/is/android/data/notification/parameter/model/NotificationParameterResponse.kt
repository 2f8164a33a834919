/*
 * Converts a parsed settings item into the parcelable model, copying each type's name and flag. A
 * missing feature or type list throws NullPointerException instead of producing an item.
 */
package com.`is`.android.data.notification.parameter.model

fun NotificationParameterItemResponse.toNotificationItem() = NotificationParameterItem(
    feature = feature ?: throw NullPointerException("Notification item has no feature name"),
    notificationTypes = notificationParameterTypes?.map {
        NotificationParameterItem.NotificationParameterTypes(
            name = it.name,
            enabled = it.enabled
        )
    } ?: throw NullPointerException("Notification item has no notification types")
)
