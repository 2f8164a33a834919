package com.calberio.android.eticketing.ui.histories.purchase

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.components.MTicketError
import com.calberio.android.eticketing.ui.common.HomeAction
import com.calberio.android.eticketing.ui.components.history.HistoryList
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.core.util.Feature
import com.calberio.core.util.getFragmentWithFullName
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.log.Timber
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.files.FileShowHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PurchaseHistoryFragment : ComposeFragment(title = R.string.mTicket_orders_history_title) {

    companion object {

        /**
         * Identifies this fragment's storage request in onRequestPermissionsResult.
         */
        private const val STORAGE_PERMISSION_REQUEST_CODE = 199
    }

    val viewModel: PurchaseHistoryViewModel by viewModel()

    @Composable
    override fun SetContent() {
        PurchaseHistoryContent(
            state = viewModel.state.collectAsState().value,
            onDownloadClick = {
                viewModel.selectedId = it.id
                requestPermissionsIfNeeded()
            }
        )
    }

    @Composable
    private fun PurchaseHistoryContent(
        state: PurchaseHistoryViewModel.PurchaseHistoryState,
        onDownloadClick: (HistoryItem.Invoice) -> Unit
    ) {
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.loading),
            onRefresh = { viewModel.loadPurchaseHistory() },
            modifier = Modifier.fillMaxSize()
        ) {
            // An error replaces the list entirely, so stale items are not shown alongside it.
            if (state.error != null) {
                MTicketError(state.error, Modifier.fillMaxSize())
            } else {
                HistoryList(state.items, {}, { onDownloadClick(it) })
            }
        }
    }

    private fun requestPermissionsIfNeeded() {
        activity?.let {
            when {
                // The request fires only when both READ and WRITE are missing; if either one is
                // already granted, the download starts without asking.
                ContextCompat.checkSelfPermission(it, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(it, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> requestPermissions(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
                else -> viewModel.download()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            STORAGE_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // Both storage permissions were granted.
                    viewModel.download()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are bound to the view lifecycle so they are not delivered after the view is
        // destroyed.
        viewModel.dismissableError.observeEvent(viewLifecycleOwner) {
            context?.displayDismissableError(
                title = it.title,
                message = it.message
            )
        }

        viewModel.requestAction.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                // Navigation happens only when the authentication fragment class is present;
                // otherwise the login request is silently ignored.
                HomeAction.LOGIN -> getFragmentWithFullName("com.calberio.authentication.ui.main.AuthenticationMainFragment")?.let {
                    findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                }
                HomeAction.PROFILE -> findNavController().navigate(ChooseTicketingProfileFragment.newInstance())
                else -> Unit
            }
        }

        viewModel.invoiceDownload.observeEvent(viewLifecycleOwner) {
            Timber.d("Downloaded file -> $it")
            // The downloaded invoice is opened as a PDF; this runs on each event, so
            // requireContext() assumes the view is still attached.
            FileShowHelper.showTimeSheet(requireContext(), it, "application/pdf")
        }
    }
}
