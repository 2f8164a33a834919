package com.calberio.menu.settings.general.usecases

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences

/**
 * Switches the app to another server: stores the new address and starts the app again from its launch screen, so
 * that nothing read from the former server stays in memory.
 */
class ResetDataOnEnvSwitch(private val prefs: SharedPreferences) {

    operator fun invoke(newAddress: String, activity: Activity) {
        prefs.edit()
            .putString(KEY_SERVER_SPINNER, newAddress)
            .putString(KEY_ADDRESS, newAddress)
            .commit()
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        activity.finish()
    }

    private companion object {
        // The developer settings read the chosen server under the first key, the app's parameters under the second.
        const val KEY_SERVER_SPINNER = "pref_ipserver_spinner_2"
        const val KEY_ADDRESS = "KEY_ADDRESS_IP_CUSTOM_2"
    }
}
