/*
 * Koin definition that builds a GetProximityDetailUseCase, adding a favourites repository and
 * delegate to the usual four dependencies.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import org.koin.core.definition.Definition

/**
 * If any of the six types has no definition, resolution fails when this lambda runs.
 */
internal val GetProximityDetailUseCaseDefinition: Definition<GetProximityDetailUseCase> = {
    GetProximityDetailUseCase(
        resources = get(),
        placeRepository = get(),
        proximityRepository = get(),
        appNetworkManager = get(),
        favoritesPOMRepository = get(),
        favoritesDelegate = get()
    )
}
