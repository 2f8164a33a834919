/*
 * Configures an alert carrying the register-journey message resource and an OK button whose
 * handler does nothing; unlike ErrorAlert it holds no state.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

private object RegisterJourneyAlert : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.setMessageResource(R.string.roadmap_alert_register_journey)
        builder.positiveButton(android.R.string.ok, RegisterJourneyOkClick)
    }
}
