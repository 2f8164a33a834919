/*
 * Produces the menu bottom-bar entry: the navigation_menu id, an off/on icon pair, the menu title,
 * NAVIGATE, the MENU_BOTTOM event value as tag, and MenuFragment as the destination.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.R as CoreR
import com.calberio.menu.R as MenuR
import com.calberio.menu.menu.MenuFragment
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events
import com.ncapdevi.fragnav.R as FragNavR

internal class MenuTargetsMenu : () -> MenuTarget {

    /**
     * The destination is the imported MenuFragment class itself, so no lookup through
     * getRawFragmentWithName happens here, unlike every other fragment-backed target in this
     * package.
     */
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = FragNavR.id.navigation_menu,
        imageResId = ImageResource.Selectable(
            default = MenuR.drawable.ic_menu_off,
            selected = MenuR.drawable.ic_menu_on,
        ),
        title = StringResource(CoreR.string.bottom_bar_item_menu),
        action = MenuTarget.Action.NAVIGATE,
        tag = Events.MENU_BOTTOM.value,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = MenuFragment::class
        )
    )

}
