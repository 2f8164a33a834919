/*
 * Offers factory functions that each assemble a preset CustomDialog.Builder chain for network,
 * error, account, add-on download and NFC prompts and return the built Dialog to the caller. The
 * shared pattern is icon, then text, then button labels and actions, then build(); nfcAgent alone
 * also changes the Dialog after build() returns.
 */
package com.garlato.navitia.sdk.engine.design.component

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes

import com.garlato.navitia.sdk.engine.design.R

object Dialogs {
    /**
     * The caller's nullable callback is wrapped in a non-null lambda, so a null primaryAction
     * gives the button a handler that does nothing.
     */
    fun network(context: Context, primaryAction: ((View) -> Unit)? = null): Dialog =
            CustomDialog.Builder(context)
                    .icon(R.drawable.ic_warning_circled)
                    .description(R.string.it_seems_that_there_is_a_network_issue)
                    .primaryButtonText(R.string.ok)
                    .primaryAction { v -> primaryAction?.invoke(v) }
                    .build()

    /**
     * Resolves the resource id with context.getString and delegates to the String overload, so
     * both overloads produce the same dialog.
     */
    fun error(
            context: Context,
            @StringRes descriptionResId: Int,
            primaryAction: ((View) -> Unit)? = null
    ): Dialog =
            error(context, context.getString(descriptionResId), primaryAction)

    /**
     * Uses the same icon and OK button as network; only the description text is supplied by the
     * caller.
     */
    fun error(
            context: Context,
            description: String,
            primaryAction: ((View) -> Unit)? = null
    ): Dialog =
            CustomDialog.Builder(context)
                    .icon(R.drawable.ic_warning_circled)
                    .description(description)
                    .primaryButtonText(R.string.ok)
                    .primaryAction { v -> primaryAction?.invoke(v) }
                    .build()

    /**
     * The description and both button labels come from the caller's string resource ids. Of the
     * callbacks, only the cancel one is forwarded from the caller.
     */
    fun account(
            context: Context,
            @StringRes descriptionResId: Int,
            @StringRes primaryActionResId: Int,
            @StringRes secondaryActionResId: Int,
            onCancelAction: ((DialogInterface) -> Unit)? = null
    ): Dialog =
            CustomDialog.Builder(context)
                    .description(descriptionResId)
                    .icon(R.drawable.ic_user_connection_circled)
                    .primaryButtonText(primaryActionResId)
                    .primaryAction {
                    }
                    .secondaryButtonText(secondaryActionResId)
                    .secondaryAction {
                    }
                    .onCancelAction {
                        // Passes the cancelled DialogInterface to the caller's callback; when none
                        // was given, cancelling runs nothing extra.
                        onCancelAction?.invoke(it)
                    }
                    .cancelableOnTouchOutside()
                    .build()

    fun nfcAgent(context: Context): Dialog =
            CustomDialog.Builder(context)
                    .icon(R.drawable.ic_preinstallation_googleplay)
                    .description(R.string.to_continue_please_download_add_on)
                    .primaryButtonText(R.string.go_to_google_playstore)
                    .primaryAction {
                    }
                    .build()
                    .apply {
                        // Dialog.setOnCancelListener replaces any earlier cancel listener on this
                        // Dialog, including one the builder may have set.
                        setOnCancelListener { }
                    }

    fun nfc(context: Context): Dialog =
            CustomDialog.Builder(context)
                    .icon(R.drawable.ic_nfc_required)
                    .title(R.string.activate_nfc_title)
                    .description(R.string.activate_nfc_description)
                    .primaryButtonText(R.string.ok)
                    .secondaryButtonText(R.string.cancel)
                    .primaryAction {
                        // The system NFC settings screen is launched from the context passed to
                        // nfc, not from the dialog.
                        context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                    }
                    .build()
}
