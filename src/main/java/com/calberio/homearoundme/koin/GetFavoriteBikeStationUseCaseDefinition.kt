/*
 * Internal Koin definition creating GetFavoriteBikeStationUseCase; being internal, it is visible
 * only within this module, and its four dependencies are resolved from the container.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.home.GetFavoriteBikeStationUseCase
import org.koin.core.definition.Definition

internal val GetFavoriteBikeStationUseCaseDefinition: Definition<GetFavoriteBikeStationUseCase> = {
  GetFavoriteBikeStationUseCase(
    favoriteRepository = get(),
    placeRepository = get(),
    networkManager = get(),
    sdkTagManager = get()
  )
}
