/*
 * Builds the RecyclerView adapter for the ridesharing ad list. A single delegate inflates each
 * row, fills it from a RidesharingAdItem and forwards row clicks to a callback the caller
 * supplies. Item changes are diffed with RidesharingAdItemCallback, so assigning a new list
 * updates only the rows that moved or changed.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.content.Context
import android.view.LayoutInflater
import coil.load
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.FormatTools
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
import com.`is`.android.databinding.MaasRidesharingAdItemBinding

/**
 * context is used only to obtain the LayoutInflater passed to build.
 */
fun ridesharingAdsAdapter(context: Context, onClickListener: (RidesharingAdItem) -> Unit): AsyncListDifferDelegationAdapter<RidesharingAdItem> {
    return AdapterBuilder<RidesharingAdItem>()
            .apply {
                diffCallback(RidesharingAdItemCallback)
                withDataView(ridesharingItemDelegate(onClickListener))
            }
            .build(LayoutInflater.from(context))
}

private fun ridesharingItemDelegate(onClickListener: (RidesharingAdItem) -> Unit) = AdapterDelegateDataBuilder<RidesharingAdItem, RidesharingAdItem, MaasRidesharingAdItemBinding>()
        .apply {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            bindBinding { inflater, parent -> MaasRidesharingAdItemBinding.inflate(inflater, parent, false) }
            bindLayout { item, binding, _ ->
                binding.data = item
                // Distance is optional: when null the text view is cleared.
                // The value is truncated to a whole number before formatting, so 1.9 becomes 1.
                binding.distance.text = item.distance?.let { FormatTools.formatDistance(binding.root.context, it.toLong(), true) } ?: ""
                // Coil loads the operator logo into the view asynchronously.
                binding.brandIcon.load(item.operator.logoUrl)
            }
            // item is called when the click happens, so the callback gets the item bound to the
            // row at that moment rather than one captured when the listener was set.
            bindEvents { item, binding ->
                binding.rootView.setOnClickListener { onClickListener(item()) }
            }
        }
