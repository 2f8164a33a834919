package com.calberio.homearoundme.ui.aroundme

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.calberio.homearoundme.data.model.zones.BrandServicePolygons
import com.calberio.homearoundme.ui.getAlertMessage
import com.calberio.homearoundme.ui.getAlertTitle

/**
 * Fills an alert with the title and message for the zone's type.
 */
class ServiceZoneAlert(private val serviceZone: BrandServicePolygons.ServiceZone)
    : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.setTitleResource(serviceZone.type.getAlertTitle())
        alert.setMessageResource(serviceZone.type.getAlertMessage())
        // The OK button only dismisses the dialog and triggers no further action.
        alert.positiveButton(android.R.string.ok, DismissDialogAction)
    }
}
