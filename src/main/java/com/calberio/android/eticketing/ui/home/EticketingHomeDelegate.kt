/*
 * Builds a list adapter delegate that inflates a ticket row for home tickets among mixed home
 * items, binds the ticket's data and optional card styling, and reports taps to a caller-supplied
 * listener.
 */
package com.calberio.android.eticketing.ui.home

import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.android.eticketing.databinding.HomeBottomSheetItemTicketBinding
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.applyOptionsToView

fun eTicketingDelegate(listener: (HomeTicket) -> Unit): AdapterDelegate<List<HomeItem>> =
    adapterDelegateViewBinding<HomeTicket, HomeItem, HomeBottomSheetItemTicketBinding>(
        { layoutInflater, root ->
            HomeBottomSheetItemTicketBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Set once when the holder is created, but `item` is read at tap time, so a recycled row
        // reports whichever ticket it currently shows.
        binding.itemContainer.setOnClickListener { listener(item) }
        bind {
            binding.setData(item)
            // Card options are optional and are applied only when present.
            item.cardOptions?.let { cardOptions ->
                cardOptions.applyOptionsToView(binding.itemContainer)
            }
        }
    }

/**
 * Forwards the ticket currently bound to the given holder to the listener.
 */
internal fun onClick(
    holder: AdapterDelegateViewBindingViewHolder<HomeTicket, HomeBottomSheetItemTicketBinding>,
    listener: (HomeTicket) -> Unit,
    view: View
) = listener(holder.item)
