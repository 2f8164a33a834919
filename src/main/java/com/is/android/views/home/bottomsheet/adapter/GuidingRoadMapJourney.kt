/*
 * Home list item holding a timeLeft value and optional card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem

data class GuidingRoadMapJourney(
    val timeLeft: Int,
    override val cardOptions: CardOptions? = null
) : HomeItem() {
    /**
     * Identity is the timeLeft value, so a changed timeLeft counts as a different item.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is GuidingRoadMapJourney && timeLeft == newItem.timeLeft

    /**
     * Data-class equality compares both timeLeft and cardOptions.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        if (newItem is GuidingRoadMapJourney
            && this@GuidingRoadMapJourney == newItem
            && this@GuidingRoadMapJourney.cardOptions == newItem.cardOptions
        ) true
        else false
}
