/*
 * Produces a notifications entry that navigates to the ridesharing NotificationsFragment, looked
 * up from its class name, with an off/on alert icon pair, the notifications title, NAVIGATE and
 * the NOTIF_BOTTOM event value as tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R as MenuR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

internal class MenuTargetsNotificationsLegacy : () -> MenuTarget {

    /**
     * No navigationId is passed here, so the MenuTarget default is used in place of
     * navigation_notification.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Selectable(
            default = MenuR.drawable.ic_alert_off,
            selected = MenuR.drawable.ic_alert_on
        ),
        title = StringResource(CoreR.string.bottom_bar_item_notifications_title),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.NOTIF_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.calberio.ridesharing.ui.notifications.NotificationsFragment").kotlin
        )
    )

}
