/*
 * Compares portfolio rows for the list differ. isTheSameAs decides whether two entries are the
 * same row, and only for such pairs does hasTheSameContentAs decide whether the row is rebound.
 */
package com.calberio.android.eticketing.ui.portfolio

import androidx.recyclerview.widget.DiffUtil

import com.calberio.android.eticketing.data.porfolio.PortfolioItem

internal object ContractDetailedInfoDiff : DiffUtil.ItemCallback<PortfolioItem>() {
    override fun areContentsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

    override fun areItemsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }
}
