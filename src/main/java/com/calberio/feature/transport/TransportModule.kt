/*
 * Registers the transport feature's Koin bindings: plan use cases as factories and the
 * network-plan and road-alert screens as view models. Factories create a new use case on every
 * injection, and each view model's `get()` calls resolve its constructor dependencies by type from
 * this or other loaded modules.
 */
package com.calberio.feature.transport

import com.calberio.feature.interop.transport.DeleteAllPlansUseCase
import com.calberio.feature.transport.networkplans.domain.DefaultDeleteAllPlansUseCase
import com.calberio.feature.transport.networkplans.domain.DefaultGetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlanDataUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceAndNameUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansBySourceUseCase
import com.calberio.feature.transport.networkplans.domain.GetPlansFromNetworkUseCase
import com.calberio.feature.transport.networkplans.ui.NetworkPlansTabViewModel
import com.calberio.feature.transport.networkplans.ui.NetworkPlansViewModel
import com.calberio.feature.transport.networkplans.ui.NetworkSchematicPlanViewModel
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionViewModel
import com.calberio.model.core.data.plans.PlanInfo
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val transportModule = module {

    // Callers asking for the interface receive the default implementation, so swapping
    // implementations only touches this line.
    factory<GetPlansBySourceUseCase> { DefaultGetPlansBySourceUseCase(get()) }

    factory<GetPlansBySourceAndNameUseCase> { GetPlansBySourceAndNameUseCase(get()) }

    factory<GetPlansFromNetworkUseCase> { GetPlansFromNetworkUseCase(get()) }

    factory<GetPlanDataUseCase> { GetPlanDataUseCase(get()) }

    // `androidContext()` fails at resolution unless the Koin start-up registered an Android
    // context.
    factory<DeleteAllPlansUseCase> { DefaultDeleteAllPlansUseCase(androidContext(), get(), get()) }

    // Parameters are destructured by position, so callers must pass the source first and then the
    // network id, which may be null.
    viewModel<NetworkPlansViewModel> { (source: PlanInfo.Source, networkId: String?) ->
        NetworkPlansViewModel(
            source = source,
            name = networkId,
            sdkTagManager = get(),
            getPlanFromNetwork = get(),
            getPlansByType = get(),
            getPlansByTypeAndName = get(),
            dispatcherProvider = get()
        )
    }

    // The single `get()` is resolved by the constructor parameter's type.
    viewModel<NetworkPlansTabViewModel> {
        NetworkPlansTabViewModel(get())
    }

    viewModel<NetworkSchematicPlanViewModel> {
        NetworkSchematicPlanViewModel(get())
    }

    viewModel<RoadAlertSubscriptionViewModel> {
        RoadAlertSubscriptionViewModel(get())
    }
}
