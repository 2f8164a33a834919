/*
 * Configures an alert with the generic error message and an OK button whose handler does nothing.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

private class ErrorAlert(private val fragment: RoadMapFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        // Throws IllegalStateException if the fragment is detached when this runs.
        val context = fragment.requireContext()
        builder.message = context.getString(R.string.error_generic)
        builder.positiveButton(android.R.string.ok, ErrorOkClick)
    }
}
