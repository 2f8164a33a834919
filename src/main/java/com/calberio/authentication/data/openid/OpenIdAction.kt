package com.calberio.authentication.data.openid

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * What the OpenID screen does when the user asks to register.
 */
sealed class OpenIdAction {
    data class OpenIntent(val intent: Intent) : OpenIdAction()
    data class OpenFragment(val fragment: KClass<out Fragment>, val bundle: Bundle? = null) : OpenIdAction()
}
