/*
 * Builds the list adapter for a bike station's items, with a diff callback and two delegates, each
 * matched by the item's subtype. Available items get one layout and forward clicks to
 * onItemClicked. Unavailable items get another layout and have no click listener.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.`is`.android.databinding.BikeStationAvailableItemBinding
import com.`is`.android.databinding.BikeStationUnavailableItemBinding

/**
 * The bike station's list: available bikes answer a click, unavailable ones only show.
 */
fun bikeStationAdapter(context: Context, onItemClicked: (BikeStationItem.Available) -> Unit): AsyncListDifferDelegationAdapter<BikeStationItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<BikeStationItem>().apply {
        // The diff callback lets list updates be diffed off the main thread into per-row changes.
        diffCallback(BikeStationItemDiffCallback)
        withDataView(availableDelegate(onItemClicked = onItemClicked))
        withDataView(unavailableDelegate())
    }.build(inflater)
}

private fun availableDelegate(onItemClicked: (BikeStationItem.Available) -> Unit) = AdapterDelegateDataBuilder<BikeStationItem.Available, BikeStationItem, BikeStationAvailableItemBinding>().apply {
    bindBinding { inflater, parent -> BikeStationAvailableItemBinding.inflate(inflater, parent, false) }
    whenViewMatches { it is BikeStationItem.Available }
    bindLayout { item, binding, _ -> binding.setData(item) }
    // item is called at click time, so the callback gets the item the row holds at that moment
    // rather than one captured earlier.
    bindEvents { item, binding -> binding.root.setOnClickListener { onItemClicked(item()) } }
}

private fun unavailableDelegate() = AdapterDelegateDataBuilder<BikeStationItem.Unavailable, BikeStationItem, BikeStationUnavailableItemBinding>().apply {
    bindBinding { inflater, parent -> BikeStationUnavailableItemBinding.inflate(inflater, parent, false) }
    // Only unavailable items reach this delegate, and no events are bound, so these rows ignore
    // taps.
    whenViewMatches { it is BikeStationItem.Unavailable }
    bindLayout { item, binding, _ -> binding.setData(item) }
}
