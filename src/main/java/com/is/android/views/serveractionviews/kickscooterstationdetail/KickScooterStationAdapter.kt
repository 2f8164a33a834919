/*
 * Builds a list adapter for kick scooter station items that compares lists asynchronously and
 * picks one of two row layouts per item. Available rows are clickable and pass their item to the
 * caller's callback. Unavailable rows are display-only. Each delegate inflates its own binding,
 * claims items of one subtype and sets the item as the binding's data.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.`is`.android.databinding.KickscooterStationAvailableItemBinding
import com.`is`.android.databinding.KickscooterStationUnavailableItemBinding

fun kickScooterStationAdapter(context: Context, onItemClicked: (KickScooterStationItem.Available) -> Unit): AsyncListDifferDelegationAdapter<KickScooterStationItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<KickScooterStationItem>().apply {
        // KickScooterStationItemDiffCallback decides which rows count as changed when a new list
        // is submitted.
        diffCallback(KickScooterStationItemDiffCallback)
        withDataView(availableDelegate(onItemClicked = onItemClicked))
        withDataView(unavailableDelegate())
    }.build(inflater)
}

private fun availableDelegate(onItemClicked: (KickScooterStationItem.Available) -> Unit) = AdapterDelegateDataBuilder<KickScooterStationItem.Available, KickScooterStationItem, KickscooterStationAvailableItemBinding>().apply {
    bindBinding { inflater, parent -> KickscooterStationAvailableItemBinding.inflate(inflater, parent, false) }
    // Each delegate matches only its own subtype, so an item that is neither Available nor
    // Unavailable matches no delegate.
    whenViewMatches { it is KickScooterStationItem.Available }
    bindLayout { item, binding, _ -> binding.setData(item) }
    // item() is called inside the listener, so the item is read when the row is tapped, not when
    // the listener is set.
    bindEvents { item, binding -> binding.root.setOnClickListener { onItemClicked(item()) } }
}

private fun unavailableDelegate() = AdapterDelegateDataBuilder<KickScooterStationItem.Unavailable, KickScooterStationItem, KickscooterStationUnavailableItemBinding>().apply {
    bindBinding { inflater, parent -> KickscooterStationUnavailableItemBinding.inflate(inflater, parent, false) }
    whenViewMatches { it is KickScooterStationItem.Unavailable }
    bindLayout { item, binding, _ -> binding.setData(item) }
}
