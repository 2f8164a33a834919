/*
 * Creates the documents menu entry, which navigates to a profile documents fragment located by
 * class name and passes it an argument bundle.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget

/**
 * The bundle is the authentication feature's password bundle, the same one UserPasswordMenuTarget
 * hands to its keycloak profile fragment.
 */
internal val UserDocumentsMenuTarget = {
    MenuTarget(
        imageResId = ImageResource.Image(R.drawable.ic_document),
        title = StringResource(R.string.menu_item_my_documents),
        action = MenuTarget.Action.NAVIGATE,
        tag = null,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            "com.calberio.authentication.ui.profile.documents.UserProfileDocumentsFragment".getRawFragmentWithName().kotlin,
            Feature.Authentication.Main.Bundles.keycloakUserProfileUserPassword()
        )
    )
}
