/*
 * Factory functions that return preset CustomDialogs for a missing add-on, disabled NFC, network
 * trouble, errors and account login. None of them calls show(); the caller does that. Some button
 * and cancel actions reach the activityDelegate of the BookTicketUI singleton, which handles the
 * Play Store, package-install listening and account flows.
 */
package com.garlato.navitia.ui.bookticket.core.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.core.PreferencesManager
import com.garlato.navitia.ui.bookticket.core.ui.CustomDialog.Builder

internal object Dialogs {
    fun nfcAgentDialog(context: Context): Dialog =
        Builder(context)
            .icon(R.drawable.ic_preinstallation_googleplay)
            .description(R.string.to_continue_please_download_add_on)
            .primaryButton(R.string.go_to_google_playstore)
            .primaryAction {
                // Listening for newly added packages starts before the Play Store opens, so it is
                // already active when the user leaves the app.
                BookTicketUI.getInstance().activityDelegate.startListeningForPackageAdded()
                BookTicketUI.getInstance().activityDelegate.openPlayStore()
            }
            .build()
            .apply {
                // Both cancel flags stay false here, so the back key and outside touches do not
                // cancel this dialog. Only a direct cancel() call runs this listener. Dismissal
                // through the button does not, and listening then continues.
                setOnCancelListener {
                    if (!PreferencesManager.fromPlayStore)
                        PreferencesManager.fromPlayStore = false
                    BookTicketUI.getInstance().activityDelegate.stopListeningForPackageAdded()
                }
            }

    /**
     * The secondary button has no action, so Cancel only closes the dialog.
     */
    fun nfcDialog(context: Context): Dialog =
        Builder(context)
            .icon(R.drawable.ic_nfc_required)
            .title(R.string.activate_nfc_title)
            .description(R.string.activate_nfc_description)
            .primaryButton(R.string.ok)
            .secondaryButton(R.string.cancel)
            .primaryAction { context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) }
            .build()

    /**
     * Sets the action only when one is passed. Otherwise OK just dismisses.
     */
    fun networkDialog(context: Context, primaryAction: ((View) -> Unit)? = null): Dialog =
        Builder(context)
            .icon(R.drawable.ic_warning_circled)
            .description(R.string.it_seems_that_there_is_a_network_issue)
            .primaryButton(R.string.ok)
            .apply { primaryAction?.let { this.primaryAction(it) } }
            .build()

    /**
     * canceledOnTouchOutside(true) also makes the dialog cancelable, so a back press or an outside
     * touch closes it without running primaryAction.
     */
    fun errorDialog(context: Context, description: String, primaryAction: ((View) -> Unit)? = null, ): Dialog =
        Builder(context)
            .icon(R.drawable.ic_warning_circled)
            .description(description)
            .primaryButton(R.string.ok)
            .canceledOnTouchOutside(true)
            .apply { primaryAction?.let { this.primaryAction(it) } }
            .build()

    /**
     * Resolves the string resource with the given context and delegates to the String overload.
     */
    fun errorDialog(context: Context, descriptionResId: Int, primaryAction: ((View) -> Unit)? = null): Dialog =
        errorDialog(context, context.getString(descriptionResId), primaryAction)

    /**
     * Has no title, so the title row is hidden. The two buttons route to login and account
     * creation through the activityDelegate.
     */
    fun accountDialog(context: Context, descriptionResId: Int, primaryActionResId: Int, secondaryActionResId: Int): Dialog =
        Builder(context)
            .description(descriptionResId)
            .icon(R.drawable.ic_user_connection_circled)
            .primaryButton(primaryActionResId)
            .primaryAction { BookTicketUI.getInstance().activityDelegate.handleAccountLogin() }
            .secondaryButton(secondaryActionResId)
            .secondaryAction { BookTicketUI.getInstance().activityDelegate.handleAccountCreate() }
            .canceledOnTouchOutside(true)
            .build()
}
