/*
 * Koin definition that builds a GetFreeFloatingFloatingDetailUseCase from resources, place,
 * proximity and network dependencies found by type.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import org.koin.core.definition.Definition

/**
 * Whether this runs once or on every request depends on how the module registers it.
 */
internal val GetFreeFloatingFloatingDetailUseCaseDefinition: Definition<GetFreeFloatingFloatingDetailUseCase> = {
    GetFreeFloatingFloatingDetailUseCase(
        resources = get(),
        placeRepository = get(),
        proximityRepository = get(),
        appNetworkManager = get()
    )
}
