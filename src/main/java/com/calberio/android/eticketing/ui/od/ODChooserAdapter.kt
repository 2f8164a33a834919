/*
 * Builds a RecyclerView adapter for ODItemElement rows, diffed asynchronously with ODChooserDiff
 * and rendered by one view-binding delegate. The selected id is captured when the adapter is
 * built, so changing the selection means building a new adapter. Only the row whose id equals it
 * shows the radio marker and tinted background, and clicking any row passes its item to the
 * callback.
 */
package com.calberio.android.eticketing.ui.od

import android.graphics.Color
import android.view.View
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.android.eticketing.databinding.OdChooserItemBinding
import com.calberio.android.mticket.commons.R
import com.`is`.android.sharedextensions.blendTo

fun odChooserAdapter(selectedId: String?, onODItemSelected: (itemElement: ODItemElement) -> Unit) =
    AsyncListDifferDelegationAdapter(
        ODChooserDiff(),
        odChooserItemAdapter(selectedId, onODItemSelected)
    )

fun odChooserItemAdapter(selectedId: String?, onODItemSelected: (itemElement: ODItemElement) -> Unit): AdapterDelegate<List<ODItemElement>> =
    adapterDelegateViewBinding<ODItemElement, ODItemElement, OdChooserItemBinding>(
        { inflater, parent -> OdChooserItemBinding.inflate(inflater, parent, false) },
        on = { item, _, _ ->
            item is ODItemElement
        },
        block = {

            bind { _ ->  //list is unused
                binding.radio.visibility = if (item.id == selectedId) View.VISIBLE else View.GONE
                binding.name.text = item.name
                // The listener is set again on every bind, so a recycled holder reports its
                // current item.
                binding.root.setOnClickListener { onODItemSelected(item) }
                if (item.id == selectedId) {
                    // Mixes the primary color with white at factor 0.1f.
                    binding.root.setBackgroundColor(binding.root.resources.getColor(R.color.eticketing_primaryColor).blendTo(Color.WHITE, 0.1f))
                } else {
                    // Resetting to white stops a recycled row from keeping a previous selection
                    // tint.
                    binding.root.setBackgroundColor(binding.root.resources.getColor(com.calberio.design.R.color.white))
                }
            }
        }
    )

/**
 * Passes the holder's bound item to the callback; the view argument is not read.
 */
internal fun onRootClick(
    holder: AdapterDelegateViewBindingViewHolder<ODItemElement, OdChooserItemBinding>,
    onODItemSelected: (itemElement: ODItemElement) -> Unit,
    view: View
) = onODItemSelected(holder.item)
