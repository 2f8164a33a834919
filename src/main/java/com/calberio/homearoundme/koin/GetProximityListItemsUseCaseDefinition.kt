/*
 * Koin definition for GetProximityListItemsUseCase; it takes Resources from the container via
 * get(), together with two repositories and a network manager.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import org.koin.core.definition.Definition

val GetProximityListItemsUseCaseDefinition: Definition<GetProximityListItemsUseCase> = {
    GetProximityListItemsUseCase(
        repository = get(),
        appNetworkManager = get(),
        resources = get(),
        layoutsRepository = get()
    )
}
