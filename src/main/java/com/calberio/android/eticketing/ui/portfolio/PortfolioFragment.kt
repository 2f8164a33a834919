/*
 * Lists the wallet's contracts in a RecyclerView under a Compose error overlay, and drives
 * selection, quantity and validation through PortfolioViewModel. Rows call back into
 * onContractSelected and onQuantityChanged, which read and set the observable selection and
 * quantity fields of each PortfolioItem. Validation is a round trip: doRequestValidation makes the
 * view model emit validation states, which this fragment turns into error dialogs, a scan or NFC
 * gesture, or a validateTicket call. A contractValidatedEvent then shows the ongoing ticket.
 * Navigation requests arrive as one-shot HomeAction events.
 */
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
import com.calberio.android.eticketing.nfc.NfcSDK
import com.calberio.android.eticketing.ui.buys.BuyTicketsFragment
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.home.ContractDetailsFragment
import com.calberio.android.eticketing.ui.home.requestValidationGesture
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.util.Feature
import com.calberio.design.compose.ui.ThemedComposeView
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The wallet: the user's contracts. A contract in use opens its ongoing tickets; one selected on its
 * row (by its -/+) is validated with the count chosen there; any other opens its details, where it
 * is validated.
 */
class PortfolioFragment : NavigationFragment() {

    private val viewModel: PortfolioViewModel by viewModel()
    private var adapter: AsyncListDifferDelegationAdapter<PortfolioItem>? = null
    /**
     * Looked up in Koin on first use with getOrNull, so it is null when Koin has no NfcSDK
     * definition.
     */
    private val nfcSDK: NfcSDK? by lazy { getKoin().getOrNull() }
    /**
     * Registered while the fragment is being constructed, because activity-result launchers must
     * be registered before the fragment is created; the scan result goes straight back to the view
     * model.
     */
    private val scannedQrCode = registerForActivityResult(ScanQrCodeContract()) { viewModel.onScanResult(it) }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.mTicket_pages_use_ticket))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter is built once per view and kept in a field so that the contracts observer
        // can fill it; onDestroyView clears it.
        val contractsAdapter = portfolioAdapter(requireContext(), ::onContractSelected, ::onQuantityChanged)
        adapter = contractsAdapter
        return FrameLayout(requireContext()).apply {
            addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = contractsAdapter
            })
            // The view model's error (no profile, no tickets, service down) over the empty list.
            addView(ThemedComposeView {
                // remember keeps one flow across recompositions; collectAsState starts from null,
                // so nothing is drawn until an error arrives, and a later null hides the overlay
                // again.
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
        // The gestures of a validation asked for the ticket selected here, as the details' ones; the
        // details' own validations are left to them.
        viewModel.validationState.observe(viewLifecycleOwner) { event ->
            if (viewModel.lastSelectedContract?.let { it.id == viewModel.validationContract?.id } != true) return@observe
            // The check above runs before the event is read, so a skipped state stays unhandled
            // for another observer. Example: with contract 5 selected here and validationContract
            // 5, the state is handled; with validationContract 7, or nothing selected, it is
            // skipped. contentIfNotHandled then yields each state once, so a redelivered event is
            // ignored.
            val state = event.contentIfNotHandled ?: return@observe
            state.error?.let { requireContext().displayDismissableError(it.title, it.message) }
            // A success is passed back to validateTicket together with this build's
            // offline-validation flag.
            state.validationSuccess?.let { viewModel.validateTicket(it, resources.getBoolean(R.bool.has_offline_validation)) }
            state.request?.let { requestValidationGesture(it, scannedQrCode, nfcSDK) }
        }
        viewModel.contractValidatedEvent.observeEvent(viewLifecycleOwner) { (id, qrCode) ->
            displayDynamicView(viewModel.ongoing(id, qrCode))
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    private fun onContractSelected(contract: PortfolioItem) {
        // Ongoing is tested before selected, so a contract in use always opens its ongoing view,
        // even when it is also selected.
        if (contract.ongoing.get()) {
            displayDynamicView(viewModel.ongoing(contract.id, contract.qrCode))
        } else if (contract.selected.get()) {
            viewModel.doRequestValidation(requireContext().isOnline(), resources.getBoolean(R.bool.has_offline_validation), contract)
        } else {
            findNavController().navigate(ContractDetailsFragment.newInstance(contract.id))
        }
    }

    /**
     * The plus and minus buttons of a contract's row: the first touch selects it, for one unit (after
     * a warning when another contract is selected); then one unit more or less, from 1 up to the
     * tickets it has left.
     */
    private fun onQuantityChanged(contract: PortfolioItem, change: ChangeNumberQuantity) {
        if (!contract.selected.get()) {
            // With no warning needed, the first touch only selects the contract; it does not count
            // as an up or down step.
            if (!viewModel.shouldWarn(contract.id)) return viewModel.selectTicket(contract)
            // If alert returns null, no dialog is shown and the contract stays unselected.
            alert {
                setTitleResource(R.string.mTicket_selection_multi_alert_title)
                setMessageResource(R.string.mTicket_selection_multi_alert_message)
                positiveButton(android.R.string.ok) { viewModel.selectTicket(contract) }
                negativeButton(android.R.string.cancel) {}
            }?.show()
            return
        }
        val quantity = contract.validationQuantity.get()
        when (change) {
            // Example: with 3 tickets left, UP goes 1, 2, 3 and then stops; DOWN stops at 1, so
            // the quantity stays between 1 and remainingTickets.
            ChangeNumberQuantity.UP -> if (quantity < contract.remainingTickets) contract.validationQuantity.set(quantity + 1)
            ChangeNumberQuantity.DOWN -> if (quantity > 1) contract.validationQuantity.set(quantity - 1)
        }
    }
}
