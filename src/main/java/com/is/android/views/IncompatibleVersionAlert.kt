/*
 * Configures an alert reporting that the Android version is not supported. It sets the message,
 * adds a positive button whose click finishes the stored MainCalbeRio, and turns cancelling off.
 */
package com.`is`.android.views

import android.content.DialogInterface

import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

internal class IncompatibleVersionAlert(private val system: MainCalbeRio): (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.setMessageResource(R.string.application_not_compatible_android_version_message)
        alert.positiveButton(
            R.string.application_not_compatible_android_version_button,
            IncompatibleVersionDismissListener(system)
        )
        alert.isCancelable = false
    }
}
