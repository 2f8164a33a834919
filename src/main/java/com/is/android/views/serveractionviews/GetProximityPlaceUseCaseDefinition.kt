/*
 * Creates the proximity place use case for Koin with one resolved repository.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetProximityPlaceUseCase

import org.koin.core.definition.Definition

internal val getProximityPlaceUseCaseDefinition: Definition<GetProximityPlaceUseCase> = { GetProximityPlaceUseCase(repository = get()) }
