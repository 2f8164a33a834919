/*
 * Creates the ride sharing user journey use case for Koin. Its constructor takes no arguments, so
 * nothing is resolved from the scope.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase

import org.koin.core.definition.Definition

internal val getRideSharingUserJourneyUseCaseDefinition: Definition<GetRideSharingUserJourneyUseCase> = { GetRideSharingUserJourneyUseCase() }
