/*
 * Supplies the create trip menu entry. It has a selectable pair of icons for the off and on states
 * and a title from this module's strings, and it navigates to an ad creation fragment in the
 * ridesharing package, named by its class string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsCreateTrip : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Selectable(
                default = R.drawable.ic_create_trip,
                selected = R.drawable.ic_create_trip_on
            ),
            title = StringResource(R.string.menu_item_create_route),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.ridesharing.ui.ads.CreateAdMenuFragment").kotlin
            )
        )
    }
}
