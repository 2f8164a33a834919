/*
 * Produces a NAVIGATE target for ProfileFragment, looked up from its class name. Navigation id,
 * icon and tag are all passed as explicit nulls, and the title is built from a literal string.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.getRawFragmentWithName
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.MenuTarget

internal class MenuTargetsMaasUserSwitchProfile : () -> MenuTarget {
    override fun invoke(): MenuTarget = MenuTarget(
        navigationId = null,
        imageResId = null,
        title = StringResource(""),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = getRawFragmentWithName("com.calberio.maaspro.ui.profil.ProfileFragment").kotlin,
        )
    )
}
