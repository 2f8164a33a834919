/*
 * Renders the e-ticketing home in Compose from the view model's contract state, and turns the view
 * model's one-shot action events into navigation. The fragment keeps no screen state of its own.
 * Loading, error and the contract list all come from contractState, collected as Compose state so
 * that each new value recomposes the column. The buy button does not navigate directly: it asks
 * the view model for HomeAction.BUY, and navigation happens only when that event comes back
 * through requestAction. That same channel also carries LOGIN and PROFILE.
 */
package com.calberio.android.eticketing.ui.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.contract.WalletContractItem
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The e-ticketing home: the wallet's contracts and a button to buy tickets. A tap on an ongoing
 * contract shows its validation proof, on any other contract its details.
 */
class EticketingHomeFragment : ComposeFragment(titleRes = R.string.mTicket_pages_use_ticket) {

    private val viewModel: EticketingHomeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeEvent is bound to the view lifecycle, so actions are handled only while the view
        // exists and each event is handled once; a new HomeAction value needs its own branch here.
        viewModel.requestAction.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                // The buy screen is reached by its class name through navigateToFeatureFragment,
                // so moving or renaming that fragment means changing BUY_FRAGMENT too.
                HomeAction.BUY -> findNavController().navigateToFeatureFragment(BUY_FRAGMENT)
                HomeAction.LOGIN -> findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment.newInstance())
            }
        }
    }

    @Composable
    override fun SetContent() {
        val state by viewModel.contractState.collectAsState()
        Column(modifier = Modifier.fillMaxSize()) {
            // The progress bar sits above any error and the list, so a reload shows it without
            // hiding the contracts already listed.
            if (state.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            // An error shows its optional title and its message, plus a button labelled with
            // buttonRes only when it carries a retry callback; that button runs the callback.
            state.error?.let { error ->
                Column(modifier = Modifier.padding(16.dp)) {
                    error.title?.let { Text(text = stringResource(it), style = MaterialTheme.typography.subtitle1) }
                    Text(text = stringResource(error.message))
                    error.retry?.let { retry ->
                        TextButton(onClick = retry) { Text(text = stringResource(error.buttonRes)) }
                    }
                }
            }
            // weight(1f) gives the list the height left between the error block and the buy
            // button, which keeps the button at the bottom of the column.
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(state.contracts) { contract ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onContractClicked(contract) }
                            .padding(16.dp)
                    ) {
                        Text(text = contract.name, style = MaterialTheme.typography.subtitle1)
                        // A contract without a caption shows only its name.
                        contract.caption?.let { Text(text = it, style = MaterialTheme.typography.caption) }
                    }
                    Divider()
                }
            }
            Button(
                onClick = { viewModel.requestAction(HomeAction.BUY) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                EticketingBuyContent()
            }
        }
    }

    /**
     * Only an ongoing contract opens its proof in place, built by the view model from its id, name
     * and QR code; every other kind navigates to its details by id.
     */
    private fun onContractClicked(contract: WalletContractItem) {
        when (contract) {
            is WalletContractItem.OngoingContract ->
                displayDynamicView(viewModel.ongoing(contract.id, contract.name, contract.qrCode))
            else -> findNavController().navigate(ContractDetailsFragment.newInstance(contract.id))
        }
    }

    private companion object {
        /**
         * Fully qualified class name handed to navigateToFeatureFragment; it must match the buy
         * fragment's package and class name exactly.
         */
        const val BUY_FRAGMENT = "com.calberio.android.eticketing.ui.buys.BuyTicketsFragment"
    }
}
