package com.calberio.android.eticketing.ui.portfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.home.ContractDetailsFragment
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.util.Feature
import com.calberio.design.compose.ui.ThemedComposeView
import com.calberio.sdk.result.observeEvent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallet: the user's contracts. A contract in use opens its ongoing tickets; any other opens
 * its details, where it is validated.
 */
class PortfolioFragment : NavigationFragment() {

    private val viewModel: PortfolioViewModel by viewModel()
    private var adapter: AsyncListDifferDelegationAdapter<PortfolioItem>? = null

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.mTicket_pages_use_ticket))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contractsAdapter = portfolioAdapter(requireContext(), ::onContractSelected, ::onQuantityChanged)
        adapter = contractsAdapter
        return FrameLayout(requireContext()).apply {
            addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = contractsAdapter
            })
            // The view model's error (no profile, no tickets, service down) over the empty list.
            addView(ThemedComposeView {
                remember { viewModel.error.asFlow() }.collectAsState(null).value?.let { MTicketError(it, Modifier.fillMaxSize()) }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.availableContracts.observe(viewLifecycleOwner) { contracts ->
            adapter?.items = contracts
        }
        viewModel.requestAction.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                HomeAction.BUY -> findNavController().navigate(BuyTicketsFragment())
                HomeAction.LOGIN -> findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment.newInstance())
            }
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    private fun onContractSelected(contract: PortfolioItem) {
        if (contract.ongoing.get()) {
            displayDynamicView(viewModel.ongoing(contract.id, contract.qrCode))
        } else {
            findNavController().navigate(ContractDetailsFragment.newInstance(contract.id))
        }
    }

    /**
     * The plus and minus buttons of a contract's row: one unit more or less, from 1 up to the
     * tickets it has left.
     */
    private fun onQuantityChanged(contract: PortfolioItem, change: ChangeNumberQuantity) {
        val quantity = contract.validationQuantity.get()
        when (change) {
            ChangeNumberQuantity.UP -> if (quantity < contract.remainingTickets) contract.validationQuantity.set(quantity + 1)
            ChangeNumberQuantity.DOWN -> if (quantity > 1) contract.validationQuantity.set(quantity - 1)
        }
    }
}
