/*
 * Supplies the e-ticket menu entry. It has selectable off and on icons and a tag-manager ticketing
 * event value as its tag, and it navigates to an external ticketing fragment in the mticket
 * package, named by its class string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

/**
 * Because the entry is a function object, each call builds a new MenuTarget instead of returning
 * one stored value.
 */
internal object MenuTargetsExternalTicketing : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_eticket_off,
                selected = R.drawable.ic_eticket_on
            ),
            title = StringResource(R.string.menu_item_etickets),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.TICKETING_BOTTOM.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.mticket.externalticketing.view.ExternalTicketingFragment").kotlin
            )
        )
    }
}
