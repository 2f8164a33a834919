/*
 * Home list item holding a day label and its ridesharing journeys, compared by the journeys list
 * alone.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ActiveWeek(
    val day: String,
    val journeys: List<UserJourneyRidesharing>,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * A change of day alone does not make two items differ.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is ActiveWeek && journeys == newItem.journeys

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is ActiveWeek && journeys == newItem.journeys
    }
}
