/*
 * Makes an alert non-cancellable and adds a positive restart button whose click restarts the
 * stored MainCalbeRio. The title and message are not touched here.
 */
package com.`is`.android.views

import android.content.DialogInterface

import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

internal class RestartAlertInit(private val system: MainCalbeRio) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(paulAlert: AlertBuilder<out DialogInterface>) {
        paulAlert.isCancelable = false
        paulAlert.positiveButton(R.string.layouts_changed_restart, RestartClickListener(system))
    }
}
