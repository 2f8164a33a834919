/*
 * Builds the list adapter for ongoing contracts: one delegate inflates an
 * OngoingTicketFragmentBinding for each row and puts the item into it, and OngoingContractItemDiff
 * is given to the builder for list updates.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.databinding.OngoingTicketFragmentBinding
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder

fun ongoingsAdapter(context: Context) : AsyncListDifferDelegationAdapter<OngoingContractItem> {
    return AdapterBuilder<OngoingContractItem>().apply {
        diffCallback(OngoingContractItemDiff)
        withDataView(ongoingsDelegate())
    }.build(LayoutInflater.from(context))
}

private fun ongoingsDelegate() =
    AdapterDelegateDataBuilder<OngoingContractItem, OngoingContractItem, OngoingTicketFragmentBinding>().apply {
        // The inflated view is not attached to the parent here, because the RecyclerView attaches
        // row views itself.
        bindBinding { layoutParams, viewGroup ->
            OngoingTicketFragmentBinding.inflate(
                layoutParams,
                viewGroup,
                false
            )
        }
        // This predicate accepts every item, so this one delegate serves all rows.
        whenViewMatches { _ -> true }
        bindLayout { item, binding, _ -> binding.contract = item }
    }
