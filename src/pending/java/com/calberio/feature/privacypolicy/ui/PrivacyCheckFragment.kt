package com.calberio.feature.privacypolicy.ui

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.calberio.core.util.Feature
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.compose.util.viewModelProviderFactoryOf
import com.calberio.feature.privacypolicy.R
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.launchActivity
import org.koin.android.ext.android.getKoinScope

@Keep
class PrivacyCheckFragment : ComposeFragment() {

    override fun hasToolbar() = ToolbarOptions(
        title = requireContext().getString(R.string.privacy_home_title),
        hasBack = true
    )

    /**
     * Returning false leaves back handling to the default behaviour.
     */
    override fun onBackPressed() = false

    @Composable
    override fun SetContent() {
        // Scoped to the activity under a fixed key so that other screens asking for the same key
        // share one instance and its accepted state.
        val privacyViewModel = viewModel<PrivacyHomeViewModel>(
            viewModelStoreOwner = requireActivity(),
            key = "sharedPrivacyHomeViewModel",
            factory = viewModelProviderFactoryOf {
                // Built by hand from the Koin scope rather than the module definition, so the key
                // and activity owner above decide the instance.
                PrivacyHomeViewModel(
                    sharedPreferences = getKoinScope().get(),
                    tagManager = getKoinScope().get(),
                    resources = getKoinScope().get()
                )
            }
        )
        val cgvuAccepted by privacyViewModel.cgvuAccepted.collectAsState()
        val navController = findNavController()

        PrivacyCheckScreen(
            cgvuUrl = privacyViewModel.showCgvu,
            cgvuAccepted = cgvuAccepted,
            onGeolocalicationChecked = { privacyViewModel.setCgvuAccepted(it) },
            onCgvuUrlClicked = { url, title ->
                navController.launchActivity(
                    "com.is.android.views.base.BaseContentWebViewActivity",
                    Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(url, title)
                )
            },
            onTrackerUnavailable = {
                privacyViewModel.markTrackerStatus(trackingActivated = true)
                navController.popBack()
            },
            onTrackerQuestion = {
                privacyViewModel.markInitialTrackerQuestionAnswered()
                navController.navigate(PrivacyHomeFragment()) {
                    // The result callback pops this screen as well, so finishing the tracker
                    // question closes both screens.
                    setRequestKey("generic")
                    result {
                        navController.popBack()
                    }
                }
            },
            onTrackerRequired = {
                privacyViewModel.markTrackerStatus(trackingActivated = false)
                navController.popBack()
            },
        )
    }
}
