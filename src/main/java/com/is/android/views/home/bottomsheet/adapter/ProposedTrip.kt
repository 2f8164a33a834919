/*
 * Home item holding ridesharing ads, compared by its ad list alone.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.data.ridesharing.RidesharingAd

data class ProposedTrip(
    val howMany: Int,
    val ads: List<RidesharingAd>,
    override val cardOptions: HomeItem.CardOptions? = null
) : HomeItem() {

    /**
     * howMany and cardOptions are not compared, so changes to them alone are not seen.
     */
    override fun hasTheSameContentAs(newItem: HomeItem): Boolean =
        newItem is ProposedTrip && this.ads == (newItem).ads

    /**
     * This is the same test as the content check, so any change in ads makes it a new item.
     */
    override fun isTheSameAs(newItem: HomeItem): Boolean =
        newItem is ProposedTrip && this.ads == newItem.ads
}
