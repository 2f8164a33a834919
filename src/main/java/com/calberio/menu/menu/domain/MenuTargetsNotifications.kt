/*
 * Produces the notifications bottom-bar entry: the navigation_notification id, an off/on alert
 * icon pair, the notifications title, NAVIGATE, the NOTIF_BOTTOM event value as tag, and the
 * com.is.android NotificationFragment looked up from its class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R as MenuR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.R as FragNavR

/**
 * The class holds no state, and each invoke builds a new MenuTarget from constants and one
 * class-name lookup.
 */
internal class MenuTargetsNotifications : () -> MenuTarget {

    /**
     * It has the same icons, label and event as MenuTargetsNotificationsLegacy. Only the id and
     * the destination fragment differ.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = FragNavR.id.navigation_notification,
        imageResId = ImageResource.Selectable(
            default = MenuR.drawable.ic_alert_off,
            selected = MenuR.drawable.ic_alert_on
        ),
        title = StringResource(CoreR.string.bottom_bar_item_notifications_title),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.NOTIF_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.is.android.views.notification.NotificationFragment").kotlin
        )
    )

}
