/*
 * Supplies the car sharing menu entry. It navigates to the same other-modes tab fragment as the
 * bike entry, named by its class string, and only the icon and title differ from that entry.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal object MenuTargetsCarSharing : () -> MenuTarget {
    override fun invoke(): MenuTarget {
        return MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_carsharing),
            title = StringResource(com.calberio.core.R.string.menu_item_carsharing),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.othermodes.OtherModesTabFragment").kotlin
            )
        )
    }
}
