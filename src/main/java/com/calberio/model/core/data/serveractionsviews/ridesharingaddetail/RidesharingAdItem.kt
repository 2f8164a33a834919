package com.calberio.model.core.data.serveractionsviews.ridesharingaddetail

import androidx.annotation.StringRes
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.util.adapters.DiffComparator
import java.util.Date

/**
 * A ride sharing ad as its row shows it: the trip, its price and operator, and the actions it
 * offers (the primary one runs on a click).
 */
data class RidesharingAdItem(
    val id: String,
    val name: String?,
    val from: String?,
    val to: String?,
    val departureDate: Date,
    val arrivalDate: Date,
    val price: Double,
    @StringRes val modeNameRes: Int,
    val operator: AppNetwork.Operator,
    val distance: Double?,
    val actions: List<Action>,
) : DiffComparator<RidesharingAdItem> {

    override fun hasTheSameContentAs(newItem: RidesharingAdItem) = newItem == this

    override fun isTheSameAs(newItem: RidesharingAdItem) = newItem.id == id
}
