/*
 * Supplies the events menu entry, which navigates to an events tab class in the ridesharing legacy
 * package, named by string. Its single icon gives it no selected state, and its title comes from
 * the core module.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsEvents : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_event_black_24dp),
            title = StringResource(com.calberio.core.R.string.menu_events),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.ridesharing.legacy.events.EventsTabView").kotlin
            )
        )
    }
}
