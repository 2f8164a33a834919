/*
 * Creates the ridesharing ads use case through its no-argument constructor, resolving nothing from
 * Koin.
 */
package com.`is`.android.views.serveractionviews

import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase

import org.koin.core.definition.Definition

internal val getRidesharingAdsUseCaseDefinition: Definition<GetRidesharingAdsUseCase> = { GetRidesharingAdsUseCase() }
