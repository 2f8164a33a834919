/*
 * Shows the given string resource, or the generic error message when it is null, in an alert whose
 * close button does nothing.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

internal class StringResAlert(private val stringRes: Int?) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.setMessageResource(stringRes ?: R.string.error_generic)
        builder.positiveButton(R.string.close, CloseClick)
    }
}
