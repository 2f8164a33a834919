/*
 * Koin bindings for the rocket feature: one shared RocketView and items delegate, a new use case
 * on each lookup, and two view models.
 */
package com.calberio.instantbase.rocket

import com.calberio.core.feature.rocket.IRocketHubItemsDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.instantbase.rocket.ui.RocketHubItemsDelegate
import com.calberio.instantbase.rocket.ui.RocketHubViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val rocketModule = module {
    // single returns the same RocketViewImpl to every caller in the container.
    single<RocketView> { RocketViewImpl() }

    factory { GetRocketListUseCase(layoutsRepository = get()) }

    viewModel {
        RocketHubViewModel(
            context = androidContext(),
            rocketList = get(),
            delegates = getAll<RocketHubActionsDelegate>().distinct(),
            sdkTagManager = get(),
            rocketHubItemsDelegate = get(),
            featureFlagRequester = get(),
            paulAlerts = get()
        )
    }

    single<IRocketHubItemsDelegate> { RocketHubItemsDelegate() }

    factory { GetRocketItemUseCase(getRocketListUseCase = get()) }

    // The SavedStateHandle comes from the definition parameters
    viewModel { params -> RocketItemDetailViewModel(state = params.get(), layoutsRepository = get()) }
}
