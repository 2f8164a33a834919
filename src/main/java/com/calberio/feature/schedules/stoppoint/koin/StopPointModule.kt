/*
 * Registers a Koin factory for the stop point view model, built like the stop area one but with
 * schedule-store and stop repositories.
 */
package com.calberio.feature.schedules.stoppoint.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.feature.schedules.stoppoint.ui.StopViewModel
import com.calberio.ktulu.schedules.SchedulesStoreRepository
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.maps.google.compose.DefaultMapDelegate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val stopModule = module {
    viewModel {
        StopViewModel(
            it.get<SavedStateHandle>(),
            get<SchedulesStoreRepository>(),
            get<StopRepository>(),
            DefaultMapDelegate(),
            get(),
        )
    }
}
