package com.calberio.feature.interop.mixpanel

import android.content.Context
import android.content.Intent

/**
 * The Mixpanel push service, as seen from the app.
 */
interface Mixpanel {
    fun showPushNotification(context: Context, intent: Intent)

    fun addToken(token: String)
}
