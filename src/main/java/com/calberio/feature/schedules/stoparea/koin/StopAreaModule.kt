/*
 * Registers a Koin factory that builds the stop area view model, with the saved state handle read
 * from parameters the caller passes at injection time.
 */
package com.calberio.feature.schedules.stoparea.koin

import androidx.lifecycle.SavedStateHandle
import com.calberio.feature.schedules.stoparea.StopAreaViewModel
import com.calberio.maps.google.compose.DefaultMapDelegate
import com.calberio.model.core.data.network.AppNetworkManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val stopAreaModule = module {
    viewModel {
        StopAreaViewModel(
            it.get<SavedStateHandle>(),
            get<AppNetworkManager>(),
            DefaultMapDelegate(),
            get(),
            get(),
        )
    }
}
