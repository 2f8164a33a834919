/*
 * Koin definition that builds the scooter station scooters use case around a single repository
 * resolved from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase

import org.koin.core.definition.Definition

internal val getProximityScooterStationScootersUseCaseDefinition: Definition<GetProximityScooterStationScootersUseCase> = { GetProximityScooterStationScootersUseCase(repository = get()) }
