/*
 * Produces the home bottom-bar entry: the navigation_home id, an off/on icon pair, the home title,
 * NAVIGATE, the HOME_BOTTOM event value as tag, and HomeFragment looked up from its class name.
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
 * Because the class is a () -> MenuTarget, an instance is called like a function:
 * MenuTargetsHome()() builds a new MenuTarget on every call.
 */
internal class MenuTargetsHome : () -> MenuTarget {

    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = FragNavR.id.navigation_home,
        imageResId = ImageResource.Selectable(
            default = MenuR.drawable.ic_home_off,
            selected = MenuR.drawable.ic_home_on
        ),
        title = StringResource(CoreR.string.bottom_bar_item_home),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.HOME_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.homearoundme.ui.home.HomeFragment").kotlin
        )
    )

}
