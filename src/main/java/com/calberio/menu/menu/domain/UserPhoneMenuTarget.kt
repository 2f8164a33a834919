/*
 * Supplies the phone menu entry, which navigates to an update-phone fragment resolved from its
 * class name and passes no arguments bundle.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.core.R as CoreR

/**
 * The icon comes from the core module's drawables, not from this menu module's, and the tag is
 * null.
 */
internal val UserPhoneMenuTarget = {
    MenuTarget(
        imageResId = ImageResource.Image(CoreR.drawable.ic_phone_black_24dp),
        title = StringResource(R.string.menu_item_my_phone),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation("com.calberio.authentication.ui.profile.phone.UpdatePhoneFragment".getRawFragmentWithName().kotlin)
    )
}
