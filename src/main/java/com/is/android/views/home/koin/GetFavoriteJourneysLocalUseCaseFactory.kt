package com.`is`.android.views.home.koin

import com.google.gson.Gson
import com.calberio.repository.journey.data.JourneyRepository
import com.`is`.android.domain.usecases.favoritejourney.GetFavoriteJourneysLocalUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the favourite journeys use case from the definition's scope: like the recent journeys one,
 * it reads the stored journeys and decodes them with Gson.
 */
internal fun createGetFavoriteJourneysLocalUseCase(scope: Scope, parameters: ParametersHolder): GetFavoriteJourneysLocalUseCase =
    GetFavoriteJourneysLocalUseCase(scope.get<JourneyRepository>(), scope.get<Gson>())
