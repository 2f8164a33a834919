/*
 * Koin definition that builds the car station vehicles use case with a single repository resolved
 * from the container.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase

import org.koin.core.definition.Definition

internal val getProximityCarStationCarVehiclesUseCaseDefinition: Definition<GetProximityCarStationCarVehiclesUseCase> = { GetProximityCarStationCarVehiclesUseCase(repository = get()) }
