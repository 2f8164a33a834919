/*
 * Builds the charging station docks use case for Koin around one proximity repository, which is
 * resolved from the same scope.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase

import org.koin.core.definition.Definition

internal val getProximityChargingStationDocksUseCaseDefinition: Definition<GetProximityChargingStationDocksUseCase> = { GetProximityChargingStationDocksUseCase(proximityRepository = get()) }
