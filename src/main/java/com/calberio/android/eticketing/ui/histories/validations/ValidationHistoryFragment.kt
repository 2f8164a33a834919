/*
 * Shows the validation history screen as a Compose fragment. The view model's state flow drives
 * either a pull-to-refresh list or an error view, and tapping a validation asks the view model for
 * its proof. One-shot events from the view model are observed once the view exists. They open the
 * returned proof view, show a dismissable error, or navigate to profile choice or login.
 */
package com.calberio.android.eticketing.ui.histories.validations

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.components.history.HistoryList
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

@Keep
class ValidationHistoryFragment : ComposeFragment(titleRes = R.string.mTicket_tickets_in_use_your_validations) {

    val viewModel by viewModel<ValidationHistoryViewModel>()

    @Composable
    override fun SetContent() {
        val state by viewModel.state.collectAsState()
        // Collecting the state here recomposes the content each time the view model publishes a
        // new state, and clicks go straight to requestViewProof.
        ValidationHistoryContent(state, onValidationClick = viewModel::requestViewProof)
    }

    @Composable
    private fun ValidationHistoryContent(state: ValidationHistoryViewModel.ValidationHistoryState, onValidationClick: (HistoryItem.Validation) -> Unit) {
        // The refresh indicator follows state.loading, and a pull gesture calls loadValidations
        // with true.
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.loading),
            onRefresh = { viewModel.loadValidations(true) },
            modifier = Modifier.fillMaxSize()
        ) {
            // A non-null error replaces the whole list, so no items are shown while an error is
            // set.
            if (state.error != null) {
                MTicketError(state.error, modifier = Modifier.fillMaxSize())
            } else {
                // The third callback is an empty lambda, so that interaction does nothing on this
                // screen.
                HistoryList(state.items, onValidationClick, {})
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.validationProof.observeEvent(viewLifecycleOwner) { ongoingView: OngoingView ->
            displayDynamicView(ongoingView)
        }
        viewModel.dismissableError.observeEvent(viewLifecycleOwner) { dismissableError ->
            context?.let {
                it.displayDismissableError(
                    dismissableError.title,
                    dismissableError.message
                )
            }
        }
        viewModel.requestAction.observeEvent(viewLifecycleOwner) {
            when(it) {
                HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment.newInstance())

                HomeAction.LOGIN -> {
                    // Login navigation happens only when this lookup by full class name returns a
                    // fragment; otherwise the LOGIN action is ignored.
                    if(getFragmentWithFullName("com.calberio.authentication.ui.main.AuthenticationMainFragment") != null) {
                        findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                    }
                }

                else -> {}
            }
        }
    }

}
