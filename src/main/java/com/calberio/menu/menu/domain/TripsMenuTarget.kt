/*
 * Produces the trips menu entry on each call, using a selectable icon pair and navigating to a
 * journeys tab fragment that is looked up from its fully qualified class-name string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.core.R as CoreR

/**
 * The tag is null, unlike the traffic entry, so no event value goes with this target.
 */
internal val TripsMenuTarget = {
    MenuTarget(
        imageResId = ImageResource.Selectable(
            R.drawable.ic_trips, R.drawable.ic_trips_on
        ),
        title = StringResource(CoreR.string.bottom_bar_item_trips),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation("com.calberio.ridesharing.ui.UserJourneysTabMenuFragment".getRawFragmentWithName().kotlin)
    )
}
