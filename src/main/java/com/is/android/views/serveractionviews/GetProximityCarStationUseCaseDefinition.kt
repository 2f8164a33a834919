/*
 * Creates the car station use case from a proximity repository and a place repository, both
 * resolved from the Koin scope.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityCarStationUseCase

import org.koin.core.definition.Definition

internal val getProximityCarStationUseCaseDefinition: Definition<GetProximityCarStationUseCase> = { GetProximityCarStationUseCase(proximityRepository = get(), placeRepository = get()) }
