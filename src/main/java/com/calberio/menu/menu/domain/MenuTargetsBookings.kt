/*
 * Supplies the bookings menu entry. Its icon switches between an off drawable and an on drawable
 * by selection state, its title comes from the core module's strings, and it navigates to a
 * bookings fragment named by its class string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events

internal object MenuTargetsBookings : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        // Unlike the plain entries, this one carries a tag-manager event value as its tag.
        return MenuTarget(
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_booking_off,
                selected = R.drawable.ic_booking_on
            ),
            title = StringResource(com.calberio.core.R.string.maas_bookings_title),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.BOOK_BOTTOM.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.maas.booking.ui.BookingsFragment").kotlin
            )
        )
    }
}
