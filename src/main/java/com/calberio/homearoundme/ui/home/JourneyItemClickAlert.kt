/*
 * Fills an alert builder for a tapped journey item, using the disruption_delay_alerting title and
 * the trip_reload_alert message. Yes runs JourneyItemClickRoute, which starts a route between the
 * journey's endpoints, and no runs JourneyItemClickRoadMap, which opens the journey's road map.
 */
package com.calberio.homearoundme.ui.home

import android.content.DialogInterface
import com.calberio.core.R
import com.calberio.design.tools.AlertBuilder
import com.`is`.android.views.home.bottomsheet.adapter.Journey

class JourneyItemClickAlert(
        private val modelView: Journey,
        private val fragment: HomeBottomSheetFragment
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.setTitleResource(R.string.disruption_delay_alerting)
        alert.setMessageResource(R.string.trip_reload_alert)
        // Both button actions get the same journey and fragment, so either choice acts on the
        // tapped item.
        alert.positiveButton(R.string.`yes`, JourneyItemClickRoute(modelView, fragment))
        alert.negativeButton(R.string.`no`, JourneyItemClickRoadMap(fragment, modelView))
    }
}
