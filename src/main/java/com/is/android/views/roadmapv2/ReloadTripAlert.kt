/*
 * Builds an alert with the trip-reload message and yes/no buttons: yes updates the fragment's trip
 * parameter then calls popBack on its nav controller, while no does nothing.
 */
package com.`is`.android.views.roadmapv2

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder

private class ReloadTripAlert(private val fragment: RoadMapFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.setMessageResource(R.string.trip_reload_alert)
        builder.positiveButton(R.string.yes, ReloadTripOkClick(fragment))
        builder.negativeButton(R.string.no, ReloadTripNoClick)
    }
}
