/*
 * Shows the phone dialer prefilled with the action's number. It starts an ACTION_DIAL intent from
 * the navigation bundle's activity, which only fills in the dialer and places no call by itself.
 */
package com.calberio.instantbase.actions.handlers.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

class ContactMSPByPhoneAction : CoreActionHandler<Action.Core.ContactMsp> {
    override fun canHandle() = Action.Core.ContactMsp::class

    override fun perform(
        action: Action.Core.ContactMsp,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // startActivity throws ActivityNotFoundException when no app can handle the dial intent.
        // That case is logged as a warning and swallowed, so the caller sees no failure.
        try {
            Intent(Intent.ACTION_DIAL).apply {
                // The phone string goes straight into the URI. For example, phone 0123456789 gives
                // tel:0123456789.
                this.data = Uri.parse("tel:${action.phone}")
            }.also { navigation.activity.startActivity(it) }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Timber.w(Exception("No application found to call ${action.phone}"))
        }
    }
}
