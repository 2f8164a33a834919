/*
 * Opens the action's URI with ACTION_VIEW from the activity, leaving the app; if no app can handle
 * it, a message is logged instead.
 */
package com.calberio.instantbase.actions.handlers.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the page outside the app; with no app to open it, the failure is logged.
 */
class WebExternalDisplayAction : CoreActionHandler<Action.Core.WebExternalDisplay> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.WebExternalDisplay::class

    override fun perform(
        action: Action.Core.WebExternalDisplay,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        try {
            // The URI string is parsed as it is, with no check that it is valid.
            navigation.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // The log names the URI that could not be opened.
            Timber.w(Exception("No application found to open ${action.uri}"))
        }
    }
}
