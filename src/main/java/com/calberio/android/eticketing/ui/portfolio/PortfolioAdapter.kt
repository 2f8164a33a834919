/*
 * Builds the adapter for the portfolio ticket list. A single delegate matches every item and
 * inflates a ValidTicketItemBinding for each row. It hands the contract and a select callback to
 * the binding and wires the image, minus and plus taps to the caller's callbacks. New lists are
 * diffed off the main thread with ContractDetailedInfoDiff.
 */
package com.calberio.android.eticketing.ui.portfolio

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.databinding.ValidTicketItemBinding
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder

private fun contractsDelegate(
    contractSelected: (PortfolioItem) -> Unit,
    quantityCallback: (PortfolioItem, ChangeNumberQuantity) -> Unit
): AdapterDelegateDataBuilder<PortfolioItem, PortfolioItem, ValidTicketItemBinding> =
    AdapterDelegateDataBuilder<PortfolioItem, PortfolioItem, ValidTicketItemBinding>().apply {
        bindBinding { inflater, parent ->
            ValidTicketItemBinding.inflate(inflater, parent, false)
        }
        // Always true, so every PortfolioItem is drawn with this one row layout.
        whenViewMatches {
            true
        }
        bindLayout { contract, binding, _ ->
            binding.setContract(contract)
            // The binding's select callback and the image tap below both end in contractSelected
            // for this row's contract.
            binding.setTicketSelectCallback { contractSelected(contract) }
        }
        bindEvents { item, holder ->
            holder.imageView.setOnClickListener { view ->
                onContractClicked(contractSelected, item(), view)
            }
            // The quantity callback gets the row's contract with the direction.
            holder.minusButton.setOnClickListener { view ->
                onMinusClicked(view) { quantityCallback(item(), it) }
            }
            holder.plusButton.setOnClickListener { view ->
                onPlusClicked(view) { quantityCallback(item(), it) }
            }
        }
    }

/**
 * A plus tap always reports UP to the row callback, and onMinusClicked below mirrors it with DOWN.
 */
internal fun onPlusClicked(view: View, quantityCallback: (ChangeNumberQuantity) -> Unit) {
    quantityCallback.invoke(ChangeNumberQuantity.UP)
}

internal fun onMinusClicked(view: View, quantityCallback: (ChangeNumberQuantity) -> Unit) {
    quantityCallback.invoke(ChangeNumberQuantity.DOWN)
}

internal fun onContractClicked(
    contractSelected: (PortfolioItem) -> Unit,
    item: PortfolioItem,
    view: View?
) {
    contractSelected.invoke(item)
}

fun portfolioAdapter(
    context: Context,
    contractSelected: (PortfolioItem) -> Unit,
    quantityCallback: (PortfolioItem, ChangeNumberQuantity) -> Unit
): AsyncListDifferDelegationAdapter<PortfolioItem> =
    AdapterBuilder<PortfolioItem>().apply {
        diffCallback(ContractDetailedInfoDiff)
        // Registers the single row delegate, and the diff callback above decides which rows are
        // rebound when a new list arrives.
        withDataView(contractsDelegate(contractSelected, quantityCallback))
    }.build(LayoutInflater.from(context))
