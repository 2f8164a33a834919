/*
 * Defines the Koin module for the privacy policy feature; its viewModel entry builds
 * PrivacyHomeViewModel, with each of its three dependencies supplied by Koin through get().
 */
@file:JvmName("PrivacyPolicyModuleKt")

package com.calberio.feature.privacypolicy.koin

import com.calberio.feature.privacypolicy.ui.PrivacyHomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val privacyPolicyModule = module {
    viewModel {
        PrivacyHomeViewModel(
            sharedPreferences = get(),
            tagManager = get(),
            resources = get()
        )
    }
}
