package com.`is`.android.views.home.koin

import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.`is`.android.data.journey.JourneyRemoteDataSource
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.domain.home.GetFavoriteRoadmapUseCase
import com.`is`.android.domain.home.GetFavoriteSchedulesUseCase
import com.`is`.android.domain.home.GetLegacyFavoriteRoadmapUseCase
import com.`is`.android.domain.home.GetOngoingGuidanceUseCase
import com.`is`.android.domain.home.GetRecentRoadmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The home panels that the app's own use cases fill (com.is.android.domain.home): the ongoing
 * guidance, the saved journeys (and their legacy panel), the recent journeys and the favourite
 * schedules. Each is bound as the WidgetDataProvider of its panel, which HomeWidgetsViewModel
 * collects with getAll; the journey target use case is the route feature's, when it is in the build.
 */
val homeWidgetProvidersModule = module {
    // The journeys of InstantCore v3 that the saved journeys' traffic alerting asks for (GetFavoriteJourneyTrafficAlertingUseCase).
    single { JourneyRepository(JourneyRemoteDataSource(get())) }

    factory { GetOngoingGuidanceUseCase(get(), get()) } bind WidgetDataProvider::class

    factory { GetFavoriteRoadmapUseCase(get(), get(), getOrNull(), get(), androidContext(), get(), get(), get()) } bind WidgetDataProvider::class

    factory { GetLegacyFavoriteRoadmapUseCase(get(), get(), get(), get(), get(), androidContext(), get(), get()) } bind WidgetDataProvider::class

    factory { GetRecentRoadmapUseCase(get(), get(), getOrNull(), get(), androidContext(), get(), get()) } bind WidgetDataProvider::class

    factory { GetFavoriteSchedulesUseCase(get(), get(), get(), get(), get()) } bind WidgetDataProvider::class
}
