/*
 * Produces the lines bottom-bar entry: one fixed icon, the lines title, NAVIGATE, the HOUR_BOTTOM
 * event value as tag, and SchedulesTabFragment looked up from its class name.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R as MenuR
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

internal class MenuTargetsLines : () -> MenuTarget {

    /**
     * Unlike Home and Menu, this target passes no navigationId, so the default that MenuTarget
     * declares for that parameter applies.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = MenuR.drawable.ic_bottom_lines
        ),
        title = StringResource(CoreR.string.bottom_bar_item_lines),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.HOUR_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.is.android.views.schedules.SchedulesTabFragment").kotlin
        )
    )

}
