/*
 * Turns the action's end place into a geo URI and sends it to whatever app handles ACTION_VIEW for
 * it. A missing end place or a missing app ends the action without any message to the user.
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
 * Hands the end place to a navigation app through a geo link; with no end place nothing happens.
 */
class OpenMapNavigationAction : CoreActionHandler<Action.Core.OpenMapNavigation> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.OpenMapNavigation::class

    override fun perform(
        action: Action.Core.OpenMapNavigation,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        // Without an end place there is nothing to navigate to.
        val end = action.endPoi ?: return
        // For example, latitude 48.85 and longitude 2.35 give "48.85,2.35".
        val position = "${end.latLng.latitude},${end.latLng.longitude}"
        // The name is encoded so spaces or brackets do not break the query, e.g.
        // geo:48.85,2.35?q=48.85,2.35(Gare%20Nord).
        val uri = Uri.parse("geo:$position?q=$position(${Uri.encode(end.name)})")
        try {
            navigation.activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            // The thrown exception is replaced by one that names the position, which is then
            // logged.
            Timber.w(Exception("No application found to navigate to $position"))
        }
    }
}
