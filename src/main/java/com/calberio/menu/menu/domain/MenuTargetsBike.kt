package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Bike entry: opens the other modes' screen, whose first tab is the bike sharing stations, as the car sharing entry does.
 */
internal object MenuTargetsBike : () -> MenuTarget {
    override fun invoke() = MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_menu_bike),
        title = StringResource(R.string.menu_item_bike),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.is.android.views.othermodes.OtherModesTabFragment").kotlin
        )
    )
}
