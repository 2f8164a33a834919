/*
 * Shows an action's popup as an AlertDialog built from string resource ids. If the popup has a url
 * resource, the positive button opens that address with ACTION_VIEW before dismissing; otherwise
 * it only dismisses.
 */
package com.calberio.instantbase.actions.handlers.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the popup of the action. When the popup names a link, its button opens that link;
 * otherwise the button only closes the dialog.
 */
class OpenDialogAction : CoreActionHandler<Action.Core.OpenDialogAction> {
    /**
     * The handler matches only this exact action class.
     */
    override fun canHandle() = Action.Core.OpenDialogAction::class

    override fun perform(
        action: Action.Core.OpenDialogAction,
        coroutineScope: CoroutineScope,
        navigation: NavigationBundle,
        callContext: String?
    ) {
        val popup = action.popup
        // The dialog is built on the activity, and the url is started from it.
        val context = navigation.activity
        AlertDialog.Builder(context).apply {
            // Title and message are set only when the popup has them.
            popup.titleTextRes?.let { setTitle(it) }
            popup.messageTextRes?.let { setMessage(it) }
            // Without a label of its own, the button uses the system OK text.
            setPositiveButton(popup.okButtonTextRes ?: android.R.string.ok) { dialog, _ ->
                popup.url?.let { url ->
                    try {
                        // url is a string resource id, resolved to text before it is parsed.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url))))
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        // With no app able to open the address, the failure is only logged.
                        Timber.w(activityNotFoundException)
                    }
                }
                // Reached whether or not the link opened, so the dialog always closes after the
                // tap.
                dialog.dismiss()
            }
        }.show()
    }
}
