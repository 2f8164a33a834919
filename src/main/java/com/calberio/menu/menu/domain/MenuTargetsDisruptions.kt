/*
 * Supplies the disruptions menu entry. It navigates to a network traffic tab fragment named by its
 * class string and carries a tag-manager event value as its tag.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

internal object MenuTargetsDisruptions : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        // Of the entries here, only this one sets navigationId, using an id from the fragnav
        // library's resources; the others leave it at the constructor's default.
        return MenuTarget(
            navigationId = com.ncapdevi.fragnav.R.id.navigation_disruptions,
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_disruptions_off,
                selected = R.drawable.ic_disruptions_on
            ),
            title = StringResource(R.string.menu_item_disruption),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.TRAFFIC_BURGER.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.disruptions.GeneralNetworkTrafficTabFragment").kotlin
            )
        )
    }
}
