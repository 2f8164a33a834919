/*
 * Produces the acknowledgements menu entry, which navigates to LicensesFragment found from its
 * fully qualified class name; it passes no navigation id, uses one fixed icon and leaves the tag
 * null.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsLicenses : () -> MenuTarget {

    override fun invoke(): MenuTarget = MenuTarget(
        imageResId = ImageResource.Image(
            resId = R.drawable.ic_home_black_24dp
        ),
        title = StringResource(R.string.menu_item_acknowlegments),
        fragmentNavigation = MenuTarget.FragmentNavigation(
            getRawFragmentWithName("com.calberio.menu.menu.licences.LicensesFragment").kotlin
        ),
        action = MenuTarget.Action.NAVIGATE,
        tag = null
    )

}
