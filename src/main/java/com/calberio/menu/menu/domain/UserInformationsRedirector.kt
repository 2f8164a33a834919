/*
 * Chooses which profile fragment the personal-info menu entry opens. When the keycloak boolean
 * resource is true, it names the keycloak profile fragment and passes the user-infos bundle.
 * Otherwise it uses the runtime class name of the UserProfileFragment bound in Koin, with no
 * arguments.
 */
package com.calberio.menu.menu.domain

import android.app.Application
import android.content.Context
import com.calberio.core.util.Feature
import com.calberio.feature.interop.auth.UserProfileFragment
import com.calberio.model.menu.FeatureRedirector
import com.calberio.repository.core.R
import org.koin.android.ext.android.getKoin

internal val UserInformationsRedirector: FeatureRedirector = object : FeatureRedirector {
  override fun invoke(appContext: Context): FeatureRedirector.FeatureTarget {
    // This is read on every invocation, so the chosen target follows the resource value seen
    // through the given context.
    val hasKeycloak = appContext.resources.getBoolean(R.bool.has_keycloak_authent)
    return if (hasKeycloak) {
        FeatureRedirector.FeatureTarget(
            name = "com.calberio.authentication.ui.keycloak.KeycloakUserProfileFragment",
            args = Feature.Authentication.Main.Bundles.keycloakUserProfileUserInfos()
        )
    } else {
        // Class name of the profile fragment that Koin binds, falling back to the interop class name
        FeatureRedirector.FeatureTarget(
            (appContext as? Application)?.getKoin()?.get<UserProfileFragment?>(UserProfileFragment::class)?.javaClass?.name
                ?: UserProfileFragment::class.qualifiedName!!
        )
    }
  }
}
