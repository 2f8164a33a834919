/*
 * Configures an alert builder for a service zone, taking the title and message resources from the
 * zone type and adding an OK button that dismisses the dialog.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.getAlertMessage
import com.calberio.homearoundme.ui.getAlertTitle

internal class ZoneAlertBuilder(private val zone: BrandServicePolygons.ServiceZone) :
    (AlertBuilder<out DialogInterface>) -> Unit {

    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.setTitleResource(zone.type.getAlertTitle())
        alert.setMessageResource(zone.type.getAlertMessage())
        // Uses the platform OK string and the shared DismissDialog handler.
        alert.positiveButton(android.R.string.ok, DismissDialog)
    }

}
