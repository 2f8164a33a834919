/*
 * Home list item grouping ActiveWeek entries, compared by its journeys list alone.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class ActiveTrip(
    val howMany: Int,
    val journeys: List<ActiveWeek>,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * howMany and cardOptions are ignored, so items differing only in those still match.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is ActiveTrip && journeys == newItem.journeys

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is ActiveTrip && journeys == newItem.journeys
    }
}
