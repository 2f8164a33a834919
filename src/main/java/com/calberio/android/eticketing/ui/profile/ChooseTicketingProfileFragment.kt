/*
 * Lists the user's ticketing profiles from the view model's state flow, or shows the state's error
 * in place of the list. Tapping a row or its radio button asks the view model to save that
 * profile. The fragment closes only when the view model answers with a profileSelected event, so
 * closing waits for the view model's reply rather than for the tap.
 */
package com.calberio.android.eticketing.ui.profile

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.sdk.result.observeEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ticketing profiles of the user; choosing one makes it the current profile and closes the
 * screen.
 */
internal class ChooseTicketingProfileFragment : ComposeFragment(titleRes = R.string.mTicket_choose_profile) {

    private val viewModel: ChooseTicketingProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeEvent delivers each selection once, so a recreated view does not pop the screen
        // again for an old event.
        viewModel.profileSelected.observeEvent(viewLifecycleOwner) { findNavController().popBack() }
    }

    @Composable
    override fun SetContent() {
        val state = viewModel.state.collectAsState().value
        val error = state.error
        if (error != null) {
            MTicketError(error)
        } else {
            LazyColumn {
                // The checked radio button comes from each profile's checked flag, not from the
                // tap, so the selection shown changes only when the view model publishes a new
                // state.
                items(state.profiles) { profile ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.saveCurrentSelectedProfile(profile.id) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button's own click goes to the same save call as the row, so
                        // both targets behave alike.
                        RadioButton(selected = profile.checked, onClick = { viewModel.saveCurrentSelectedProfile(profile.id) })
                        Text(listOf(profile.firstName, profile.lastName).joinToString(" "))
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance() = ChooseTicketingProfileFragment()
    }
}
