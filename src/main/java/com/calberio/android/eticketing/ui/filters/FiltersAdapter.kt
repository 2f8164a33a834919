/*
 * Builds a RecyclerView adapter that shows FiltersItem values as header, divider and switch rows,
 * and diffs list updates with FiltersDiffCallback. Each delegate matches one subtype, inflates
 * that subtype's data-binding layout and binds the item to it. Switch rows also apply partial
 * updates from a Bundle payload and pass row clicks to the caller's callback.
 */
package com.calberio.android.eticketing.ui.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.data.filters.FiltersItem
import com.calberio.android.eticketing.databinding.FiltersItemDividerBinding
import com.calberio.android.eticketing.databinding.FiltersItemHeaderBinding
import com.calberio.android.eticketing.databinding.FiltersItemSwitchBinding
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder

/**
 * Builds the adapter for the filters screen.
 */
fun filtersAdapter(
    context: Context,
    onSwitchClicked: (FiltersItem.Switch) -> Unit,
): AsyncListDifferDelegationAdapter<FiltersItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<FiltersItem>().apply {
        // The diff callback supplies the change payloads that switchDelegate's partial bind reads.
        diffCallback(FiltersDiffCallback)
        withDataView(headerDelegate())
        withDataView(dividerDelegate())
        withDataView(switchDelegate(onSwitchClicked))
    }.build(inflater)
}

/**
 * Header
 */
private fun headerDelegate() = AdapterDelegateDataBuilder<FiltersItem.Header, FiltersItem, FiltersItemHeaderBinding>().apply {
    bindBinding { inflater, parent -> FiltersItemHeaderBinding.inflate(inflater, parent, false) }
    whenViewMatches { it is FiltersItem.Header }
    bindLayout { item, binding, _ ->
        binding.data = item
    }
}

/**
 * Divider
 */
private fun dividerDelegate() = AdapterDelegateDataBuilder<FiltersItem.Divider, FiltersItem, FiltersItemDividerBinding>().apply {
    bindBinding { inflater, parent -> FiltersItemDividerBinding.inflate(inflater, parent, false) }
    whenViewMatches { it is FiltersItem.Divider }
}

/**
 * Switch
 */
private fun switchDelegate(onSwitchClicked: (FiltersItem.Switch) -> Unit) =
    AdapterDelegateDataBuilder<FiltersItem.Switch, FiltersItem, FiltersItemSwitchBinding>().apply {
        bindBinding { inflater, parent -> FiltersItemSwitchBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is FiltersItem.Switch }
        bindLayout { item, binding, payloads ->
            if (payloads.isEmpty()) {
                binding.data = item
                binding.root.isClickable = item.enabled
            } else {
                // Only the first payload is read, and it is cast to Bundle. If the Bundle holds
                // both keys, only the value change is applied, because when stops at the first
                // branch that matches.
                val change = payloads.first() as Bundle
                when {
                    change.containsKey("SWITCH_VALUE_CHANGED") -> binding.switchValue.isChecked =
                        change.getBoolean("SWITCH_VALUE_CHANGED")
                    // The enabled flag sets both the switch widget and the row's clickability, so
                    // a disabled row sends no clicks.
                    change.containsKey("SWITCH_ENABLED") -> {
                        val enabled = change.getBoolean("SWITCH_ENABLED")
                        binding.switchValue.isEnabled = enabled
                        binding.root.isClickable = enabled
                    }
                }
            }
        }
        // item() is called inside the listener, so the callback gets the item bound to the row
        // when the click happens.
        bindEvents { item, binding ->
            binding.root.setOnClickListener {
                onSwitchClicked(item())
            }
        }
    }
