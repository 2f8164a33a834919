package com.calberio.authentication.data.openid

import android.content.Context

/**
 * Decides where the registration of an OpenID sign-in goes.
 */
interface AuthenticationOpenIdActionHandler {
    fun register(context: Context): OpenIdAction
}
