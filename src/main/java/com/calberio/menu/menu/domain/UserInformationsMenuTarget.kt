/*
 * Defines the personal-info menu entry, which declares the interop UserProfileFragment as its
 * destination and attaches UserInformationsRedirector to pick the concrete fragment at runtime
 * from the app context.
 */
package com.calberio.menu.menu.domain

import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * Unlike the other user entries, the destination here is a direct class reference and not a name
 * lookup.
 */
internal val UserInformationsMenuTarget = {
    MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_personal_info),
        title = StringResource(R.string.menu_item_my_infos),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(UserProfileFragment::class),
        fragmentRedirector = UserInformationsRedirector
    )
}
