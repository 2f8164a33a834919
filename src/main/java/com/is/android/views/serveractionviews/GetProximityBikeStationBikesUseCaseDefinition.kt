/*
 * Builds the bike station bikes use case for Koin. Both its repository and its place repository
 * are resolved from the same scope.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase

import org.koin.core.definition.Definition

internal val getProximityBikeStationBikesUseCaseDefinition: Definition<GetProximityBikeStationBikesUseCase> = { GetProximityBikeStationBikesUseCase(repository = get(), placeRepository = get()) }
