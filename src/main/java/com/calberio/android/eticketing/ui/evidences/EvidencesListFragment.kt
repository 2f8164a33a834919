/*
 * Renders the ticketing evidences held in an EvidencesListViewModel's state as a Compose list
 * inside a fragment. The fragment collects the state flow and passes it, along with the view
 * model's buyItem and callbacks, to EvidencesListContent. That function chooses among three views:
 * an error screen, a loading list, or the evidence cards. Pulling down on the list calls
 * getEvidences, and the state's refreshing flag drives the spinner.
 */
package com.calberio.android.eticketing.ui.evidences

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.android.eticketing.data.evidences.EvidenceItem
import com.calberio.android.eticketing.ui.buys.BuyItem
import com.calberio.design.compose.ui.ComposeFragment
import com.`is`.android.sharedextensions.bundleOf
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The proofs sent for the current ticketing profile, which the menu opens by this class's name. Sending one has no
 * screen here, so a proof opens nothing.
 */
class EvidencesListFragment : ComposeFragment(titleRes = R.string.mticket_product_evidences_title) {

    /**
     * The view model's saved state is seeded from the fragment arguments, or from an empty bundle
     * when there are none.
     */
    val viewModel: EvidencesListViewModel by stateViewModel(state = { arguments ?: bundleOf() })

    @Composable
    override fun SetContent() {
        // Each new state emission recomposes the content below.
        val state by viewModel.state.collectAsState()
        // The refresh callback only triggers getEvidences, and any result arrives through the
        // collected state.
        EvidencesListContent(state, viewModel.buyItem, onClick = {}, onRefresh = { viewModel.getEvidences() })
    }
}

@Composable
internal fun EvidencesListContent(
    state: EvidencesListViewModel.EvidencesListState,
    buyItem: BuyItem?,
    onClick: (EvidenceItem) -> Unit,
    onRefresh: () -> Unit
) {
    // An error overrides both loading and the list, and this branch shows no swipe-to-refresh
    // wrapper.
    if (state.error != null) {
        MTicketError(error = state.error, modifier = Modifier.fillMaxSize())
    } else {
        // The refresh indicator follows state.refreshing, so it stays visible until the view model
        // clears that flag.
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.refreshing),
            onRefresh = onRefresh,
            Modifier.fillMaxSize()
        ) {
            LazyColumn(Modifier) {
                // The header has a fixed key and appears in both the loading and loaded branches.
                item(key = "evidences-header") {
                    // With no buyItem, a descriptive paragraph is shown; otherwise a bold title
                    // replaces it.
                    if (buyItem == null) {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(R.string.mticket_product_evidences_description),
                            style = MaterialTheme.typography.body1
                        )
                    } else {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = stringResource(R.string.mticket_product_evidences_title),
                            style = MaterialTheme.typography.subtitle1,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // While loading, three keyless empty items are emitted instead of the evidences.
                // In the loaded branch, every item key must be unique and must differ from the
                // header key, because LazyColumn rejects duplicate keys.
                if (state.loading) {
                    items(3) {

                    }
                } else {
                    // Uploaded evidences are keyed by their internal id, the others by their id
                    items(
                        count = state.evidences.size,
                        key = { state.evidences[it].let { evidence ->
                            when (evidence) {
                                is EvidenceItem.UploadedEvidenceItem -> evidence.internalId
                                else -> evidence.id
                            }
                        } }) { item ->
                        EvidenceCard(item = state.evidences[item], onClick = onClick)
                    }
                }
            }
        }
    }
}
