/*
 * Models the rows of the accessible around-me list and how two rows compare during diffing.
 * StopArea is the only subtype and the only one overriding both checks.
 */
package com.calberio.homearoundme.ui.accessibility

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface

sealed class AroundMeAccessibleItem {

    data class StopArea(
        val stopArea: com.calberio.feature.interop.homearoundme.model.StopArea,
        val nextDepartures: List<NextDepartureAdapterInterface>,
        private val schedulesStopArea: List<SchedulesStopArea>,
    ) : AroundMeAccessibleItem() {

        /**
         * Compares all three fields; for example, same stop area id but changed nextDepartures
         * gives true for isTheSameAs and false here, so the row updates in place.
         */
        override fun hasTheSameContentAs(item: AroundMeAccessibleItem): Boolean =
            item is StopArea &&
                stopArea == item.stopArea &&
                nextDepartures == item.nextDepartures &&
                schedulesStopArea == item.schedulesStopArea

        // Items are the same stop area when their ids match
        override fun isTheSameAs(item: AroundMeAccessibleItem): Boolean =
            item is StopArea && stopArea.id == item.stopArea.id
    }

    /**
     * Defaults return false, so a subtype without overrides never matches and is redrawn as new on
     * each update.
     */
    open fun hasTheSameContentAs(item: AroundMeAccessibleItem): Boolean = false

    open fun isTheSameAs(item: AroundMeAccessibleItem): Boolean = false
}
