/*
 * Builds the validation history adapter, which shows header rows and validation rows in one
 * HistoryItem list. Each delegate claims its items by a type check, inflates its own binding and
 * assigns the item to a binding variable, and HistoriesDiff is given to the builder for list
 * changes.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.databinding.ValidationHistoryHeaderBinding
import com.calberio.android.eticketing.databinding.ValidationListItemBinding
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder

/**
 * The first type argument narrows the item in bindLayout to HistoryItem.Validation, so it can be
 * set directly as binding.validation.
 */
private fun contentsDelegate(context: Context) =
    AdapterDelegateDataBuilder<HistoryItem.Validation, HistoryItem, ValidationListItemBinding>().apply {
        bindBinding { layoutParams, viewGroup ->
            ValidationListItemBinding.inflate(layoutParams, viewGroup, false)
        }
        // This type check splits the list by subtype, so headers go to headerDelegate.
        whenViewMatches { it is HistoryItem.Validation }
        bindLayout { item, binding, _ ->
            binding.validation = item
        }
    }

private fun headerDelegate() =
    AdapterDelegateDataBuilder<HistoryItem.Header, HistoryItem, ValidationHistoryHeaderBinding>().apply {
        whenViewMatches { it is HistoryItem.Header }
        bindBinding { layoutParams, viewGroup ->
            ValidationHistoryHeaderBinding.inflate(layoutParams, viewGroup, false)
        }
        bindLayout { item, binding, _ ->
            binding.item = item
        }
    }


fun validationAdapter(context: Context): AsyncListDifferDelegationAdapter<HistoryItem> =
    AdapterBuilder<HistoryItem>().apply {
        diffCallback(HistoriesDiff)
        withDataView(contentsDelegate(context))
        withDataView(headerDelegate())
    }.build(LayoutInflater.from(context))
