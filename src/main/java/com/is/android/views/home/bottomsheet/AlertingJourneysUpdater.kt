/*
 * Mutates a home item list in place: for each listed id, the first matching Journey is replaced by
 * a copy marked as disrupted, at the same position.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Journey

/**
 * Flags every [Journey] item whose id is in [journeysWithAlerting] with `hasAlert = true`.
 */
internal class AlertingJourneysUpdater(private val journeysWithAlerting: List<String>) : (MutableList<HomeItem>) -> Unit {
    override fun invoke(items: MutableList<HomeItem>) {
        journeysWithAlerting.forEach { journeyId ->
            val journey = items.firstOrNull {
                it is Journey && it.uuid == journeyId
            } as? Journey

            // Ids with no matching Journey are skipped, and a repeated id only marks the same item
            // again.
            if (journey != null) {
                val updated = journey.copy(hasAlertDisruption = true)
                items.indexOf(journey).takeIf { it != -1 }?.let { index ->
                    items[index] = updated
                }
            }
        }
    }
}
