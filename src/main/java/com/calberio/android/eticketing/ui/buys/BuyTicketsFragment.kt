/*
 * Hosts the ticket shop in Compose and turns the view model's one-time events into navigation. The
 * view model owns all state. SetContent reads its product flow and error LiveData, and sends
 * quantity changes and the pricing request back to it. onViewCreated listens for a priced basket,
 * which opens the summary screen, and for login or profile requests.
 */
package com.calberio.android.eticketing.ui.buys

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.design.compose.common.QuantitySelectorItem
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.Formats
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The ticket shop: the products of the sub-network given as ETICKETING_ARG_MODE, each with its
 * price and a quantity to buy, and the button that prices the basket and goes on to the summary.
 */
class BuyTicketsFragment : ComposeFragment() {

    /**
     * stateViewModel supplies the SavedStateHandle that BuyTicketsViewModelDefinition reads from
     * its call parameters; without it, resolution fails.
     */
    private val viewModel: BuyTicketsViewModel by stateViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The summary screen opens only when this event fires, not straight from the button click.
        // The basket travels in its arguments under EXTRA_BASKET.
        viewModel.getBasket().observeEvent(viewLifecycleOwner) { basket ->
            findNavController().navigateToFeatureFragment(RESUME_FRAGMENT, bundleOf(EXTRA_BASKET to basket))
        }
        // Only LOGIN and PROFILE lead anywhere; every other HomeAction reaches the else branch and
        // is ignored.
        viewModel.requestAction.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                HomeAction.LOGIN -> findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment.newInstance())
                else -> Unit
            }
        }
    }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(title = getString(R.string.mTicket_pages_buy_ticket))

    @Composable
    override fun SetContent() {
        // The initial empty list draws an empty catalogue until the flow first emits.
        val products = viewModel.productList.collectAsState(initial = emptyList()).value
        // Only priced items are listed and counted for the button; any other BuyItem kind is
        // dropped here.
        val priced = products.filterIsInstance<BuyItem.BuyItemWithPrice>()
        // The view model's error (signed out, service down, no profile) in place of the catalogue, as the wallet shows it.
        remember { viewModel.error.asFlow() }.collectAsState(null).value?.let { MTicketError(it, Modifier.fillMaxSize()); return }
        Column(modifier = Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(priced) { product ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(product.name, style = MaterialTheme.typography.subtitle1)
                            Text(
                                Formats.formatPrice(product.price.amount, product.price.currency, true),
                                style = MaterialTheme.typography.body2
                            )
                        }
                        // The fragment does no clamping: a product at quantity 2 sends 3 or 1 to
                        // the view model, and max is handed to the selector.
                        QuantitySelectorItem(
                            quantity = product.quantity,
                            max = product.max,
                            onQuantityMore = { viewModel.onProductQuantityChanged(product, product.quantity + 1) },
                            onQuantityLess = { viewModel.onProductQuantityChanged(product, product.quantity - 1) }
                        )
                    }
                }
            }
            // Enabled as soon as any priced product has a quantity above 0; with every quantity at
            // 0 it stays disabled.
            Button(
                onClick = { viewModel.computeTotalPrice() },
                enabled = priced.any { it.quantity > 0 },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(stringResource(R.string.mticket_buy_basket_button))
            }
        }
    }

    companion object {
        /**
         * Key for the basket in the summary fragment's arguments; the receiving side must read the
         * same key.
         */
        const val EXTRA_BASKET = "basket"
        /**
         * Passed as a string rather than a class reference, so it must match the summary
         * fragment's fully qualified class name.
         */
        private const val RESUME_FRAGMENT = "com.calberio.android.eticketing.ui.resumes.ResumeBuyTicketsFragment"
    }
}
