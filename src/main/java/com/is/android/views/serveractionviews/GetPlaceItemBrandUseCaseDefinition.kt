/*
 * Koin definition that creates the place item brand use case from a repository and a network
 * manager, both resolved by Koin.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase

import org.koin.core.definition.Definition

internal val getPlaceItemBrandUseCaseDefinition: Definition<GetPlaceItemBrandUseCase> = { GetPlaceItemBrandUseCase(repository = get(), networkManager = get()) }
