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
 * Shares navigation_home, HomeFragment and the HOME_BOTTOM event with MenuTargetsHome.
 * Configuring both in one bar would give two entries with the same id and the same destination.
 */
internal class MenuTargetsItinerary : () -> MenuTarget {

    /**
     * Uses a plain Image rather than a Selectable, so the icon does not change when this entry is
     * selected.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = FragNavR.id.navigation_home,
        imageResId = ImageResource.Image(
            resId = MenuR.drawable.ic_bottom_itinerary
        ),
        title = StringResource(CoreR.string.bottom_bar_item_itinerary),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.HOME_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.homearoundme.ui.home.HomeFragment").kotlin
        )
    )

}
