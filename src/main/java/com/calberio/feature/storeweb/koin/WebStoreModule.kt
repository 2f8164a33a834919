package com.calberio.feature.storeweb.koin

import com.calberio.core.koin.ActivityProvider
import com.calberio.feature.interop.settings.DeveloperSettingsProvider
import com.calberio.feature.storeweb.settings.StoreDevSettingsProvider
import com.calberio.feature.storeweb.ui.StoreSessionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val storewebModule = module {
    viewModel {
        // The first argument is taken from the parameters given when the view model is requested;
        // the rest come from the container.
        StoreSessionViewModel(it.get(), get(), get(), get())
    }
    factory {
        // The active activity is read each time this provider is requested, and is not kept
        // by the container.
        StoreDevSettingsProvider(get(), get(), get<ActivityProvider>().activeActivity)
    } bind DeveloperSettingsProvider::class
}
