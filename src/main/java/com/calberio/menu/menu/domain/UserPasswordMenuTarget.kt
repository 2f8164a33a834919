/*
 * Builds the password menu entry, which navigates to the keycloak user profile fragment found by
 * class name and passes the authentication feature's password bundle.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * UserInformationsRedirector targets the same fragment name but passes the user-infos bundle, so
 * the bundle is what tells these two entries apart.
 */
internal val UserPasswordMenuTarget = {
    MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_safety),
        title = StringResource(R.string.menu_item_my_password),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            "com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment".getRawFragmentWithName().kotlin,
            Feature.Authentication.Main.Bundles.keycloakUserProfileUserPassword()
        )
    )
}
