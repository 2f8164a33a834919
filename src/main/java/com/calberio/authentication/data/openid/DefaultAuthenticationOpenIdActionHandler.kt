/*
 * Answers each registration request with a view intent for the registration address kept in string
 * resources, for the OpenID screen to start.
 */
package com.calberio.authentication.data.openid

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calberio.authentication.R

/**
 * Opens the registration page of the app's server.
 */
class DefaultAuthenticationOpenIdActionHandler : AuthenticationOpenIdActionHandler {
    /**
     * The address is read on every call, so it follows the resources of the current configuration.
     */
    override fun register(context: Context): OpenIdAction =
        OpenIdAction.OpenIntent(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.registration_url))))
}
