/*
 * Builds a list adapter for line disruption items, with one view-binding delegate for each item
 * subtype: disruption, header and empty. The async differ compares old and new lists with
 * LineDisruptionItemDiffer, and each delegate inflates its own layout and then fills it from the
 * current item.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.`is`.android.databinding.LineDisruptionsDisruptionItemBinding
import com.`is`.android.databinding.LineDisruptionsHeaderItemBinding
import com.`is`.android.databinding.LineDisruptionsNothingItemBinding

fun lineDisruptionAdapter() = AsyncListDifferDelegationAdapter(
    LineDisruptionItemDiffer(),
    lineDisruptionItemDisruptionAdapterDelegate(),
    lineDisruptionItemHeaderAdapterDelegate(),
    lineDisruptionItemEmptyAdapterDelegate()
)

fun lineDisruptionItemDisruptionAdapterDelegate() = adapterDelegateViewBinding<LineDisruptionItem.Disruption, LineDisruptionItem, LineDisruptionsDisruptionItemBinding>(
    { layoutInflater, parent -> LineDisruptionsDisruptionItemBinding.inflate(layoutInflater, parent, false) },
) {

    bind {
        binding.root.bindView(item.inner, false)
    }
}

/**
 * The empty block sets no bind step, so the inflated layout is shown unchanged.
 */
fun lineDisruptionItemEmptyAdapterDelegate() = adapterDelegateViewBinding<LineDisruptionItem.Empty, LineDisruptionItem, LineDisruptionsNothingItemBinding>(
    { layoutInflater, parent -> LineDisruptionsNothingItemBinding.inflate(layoutInflater, parent, false) },
) {}

fun lineDisruptionItemHeaderAdapterDelegate() = adapterDelegateViewBinding<LineDisruptionItem.Header, LineDisruptionItem, LineDisruptionsHeaderItemBinding>(
    { layoutInflater, parent -> LineDisruptionsHeaderItemBinding.inflate(layoutInflater, parent, false) },
) {

    bind {
        // The root view of the header layout shows the header's title as its text.
        binding.root.text = item.title
    }
}
