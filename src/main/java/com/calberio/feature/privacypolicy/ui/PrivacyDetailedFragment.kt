/*
 * Hosts the detailed tracker consent screen in a fragment. SetContent gets an activity-scoped
 * PrivacyHomeViewModel, collects its privacy options as Compose state, and passes the trackers and
 * updateTracker to PrivacyDetailedScreen. Each toggle changes the view model's state, which flows
 * back and recomposes the list.
 */
package com.calberio.feature.privacypolicy.ui

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.viewModelProviderFactoryOf
import com.calberio.feature.privacypolicy.R
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.get

@Keep
internal class PrivacyDetailedFragment : ComposeFragment() {
    @Composable
    override fun SetContent() {
        // The view model is stored on the activity under a fixed key, so fragments asking for the
        // same key there share one instance. The factory fills its three constructor arguments
        // from Koin and runs only when no instance exists yet.
        val sharedViewModel: PrivacyHomeViewModel =
            viewModelProviderFactoryOf {
                PrivacyHomeViewModel(
                    get(),
                    get(),
                    get()
                )
            }.let { factory ->
                (if (requireActivity() is HasDefaultViewModelProviderFactory) (requireActivity() as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras else CreationExtras.Empty)?.let {
                    viewModel(
                        modelClass = PrivacyHomeViewModel::class.java,
                        viewModelStoreOwner = requireActivity(),
                        key = "sharedPrivacyHomeViewModel",
                        factory = factory,
                        extras = it
                    )
                }
            }!!
        val viewState by sharedViewModel.privacyOptions.collectAsState()

        PrivacyDetailedScreen(
            trackers = viewState.trackers,
            onPrivacyChecked = sharedViewModel::updateTracker
        )
    }

    override fun hasToolbar(): ToolbarOptions = ToolbarOptions(
        title = getString(R.string.privacy_category_improve_exp_title)
    )
}
