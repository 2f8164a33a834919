package com.calberio.android.eticketing.ui.portfolio

import android.view.LayoutInflater

import androidx.fragment.app.FragmentManager

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.databinding.PortfolioHubChildBinding
import com.calberio.core.feature.rocket.PortfolioHubItem
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.core.feature.rocket.RocketHubItem

class RocketHubActionsTicketingDelegate : RocketHubActionsDelegate {
    override fun getCustomDelegates(
        fm: FragmentManager,
        tag: String,
    ): Array<AdapterDelegate<MutableList<RocketHubItem>>> {
        @Suppress("UNCHECKED_CAST")
        return arrayOf(
            portfolioStandAloneAdapterDelegate(fm, tag) as AdapterDelegate<MutableList<RocketHubItem>>
        )
    }
}

/**
 * Binding this row adds a PortfolioFragment under the given tag unless one already exists,
 * so rebinding does not add another instance.
 */
fun portfolioStandAloneAdapterDelegate(fm: FragmentManager, tag: String): AdapterDelegate<List<RocketHubItem>> =
    adapterDelegateViewBinding<PortfolioHubItem, RocketHubItem, PortfolioHubChildBinding>(
        { inflater, root -> PortfolioHubChildBinding.inflate(inflater, root, false) },
        { item, _, _ ->
            item is PortfolioHubItem
        },
        { LayoutInflater.from(it.context) }
    ) {
        // Runs for each view holder, so the fragment transaction is committed only when no
        // fragment is registered under the tag yet.
        if (fm.findFragmentByTag(tag) == null) fm.beginTransaction()
            .add(R.id.portfolio_container, PortfolioFragment(), tag)
            .commit()
    }
