/*
 * Supplies a developer-settings entry that shows the store base URL and lets it be overridden. The
 * shown address is resolved once, on first use: a saved override wins, otherwise it is built from
 * a string resource. Tapping the entry opens a dialog whose OK button saves the typed URL
 * synchronously.
 */
package com.calberio.feature.storeweb.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import com.google.android.material.textfield.TextInputEditText
import com.calberio.core.util.getStringByEnv
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.design.tools.alert
import com.calberio.feature.interop.settings.DeveloperSettingsProvider
import com.calberio.feature.storeweb.R
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.tools.KeyboardTools

public class StoreDevSettingsProvider(
    private val sharedPreferences: SharedPreferences,
    private val appNetworkManager: AppNetworkManager,
    private val activity: Activity?
) : DeveloperSettingsProvider {

    private val currentAddress by lazy {
        // Without an activity, the environment defaults to "prod".
        val env = activity?.getStringByEnv("dev", "qa", "preprod", "prod") ?: "prod"
        // A saved override takes precedence; with no override and no activity the result is null.
        sharedPreferences.getString("STORE_ENV_URL", null)
            ?: activity?.getString(R.string.store_url, appNetworkManager.id, env)
    }

    @SuppressLint("SetTextI18n")
    private fun showServerUrlAlertDialog() {
        val inflater = LayoutInflater.from(activity)
        val dialogContent = inflater.inflate(R.layout.settings_server_url_dialog, null, false)
        val url = dialogContent.findViewById<TextInputEditText>(R.id.url)
        val dialog =
            activity?.let { alert(it) {
                setTitleResource(com.calberio.core.R.string.change_base_url)
                customView = dialogContent
                // The real OK handling is attached after show(), because the dialog's buttons can
                // only be fetched once it is shown.
                positiveButton(android.R.string.ok) {
                    // ignored here, override result to avoid unwanted closing
                }
                negativeButton(android.R.string.cancel) { }
            } }?.build()
        // Must run before the getButton calls below, which otherwise find no buttons.
        dialog?.show()
        val keyboardTools = KeyboardTools(activity as ComponentActivity)
        // Posting delays the keyboard request until the field is attached and can take focus.
        url.post { keyboardTools.showKeyboard(url) }
        dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
            ?.setOnClickListener {
                keyboardTools.hideKeyboard(dialogContent.findFocus())
                dialog?.dismiss()
            }

        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setOnClickListener {
                keyboardTools.hideKeyboard(dialogContent.findFocus())
                var newUrl = url.text.toString()
                if (!newUrl.endsWith("/")) {
                    newUrl = "$newUrl/"
                }
                // Saved synchronously with commit
                sharedPreferences.edit(true) {
                    putString("STORE_ENV_URL", newUrl)
                }
                dialog.dismiss()
            }
    }

    /**
     * The same cached address serves as both displayed values, so it is computed once per provider
     * instance.
     */
    override fun provideSettings(): SettingsItem {
        return SettingsItem.Value(
            "STORE_URL",
            "Surcharger le hostname des URLS internalLinks",
            currentAddress,
            currentAddress
        ) {
            showServerUrlAlertDialog()
        }
    }
}
