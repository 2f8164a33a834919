/*
 * Koin definition that builds AroundMeOptionsViewModel, resolving all four constructor arguments
 * by type from the container with get(), so each one must be registered.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsViewModel
import org.koin.core.definition.Definition

val AroundMeOptionsViewModelDefinition: Definition<AroundMeOptionsViewModel> = {
    AroundMeOptionsViewModel(
        mapAroundMeOptionsToSettingsItemsUseCase = get(),
        appNetworkManager = get(),
        repository = get(),
        locationClient = get()
    )
}
