/*
 * Declares a Koin module providing a map-line repository keyed by the current network id and a
 * view model that uses it.
 */
package com.`is`.android.views.home.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.`is`.android.views.home.mapline.HomeMapLineRepository
import com.`is`.android.views.home.mapline.HomeMapLineViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mapLineModule = module {
    single {
        // This block runs only when the singleton is first built, so the network id is read once.
        val networkId = (get() as AppNetworkManager).network.id
        HomeMapLineRepository.getInstance(networkId)
    }

    viewModel {
        HomeMapLineViewModel(androidApplication(), get() as HomeMapLineRepository)
    }
}
