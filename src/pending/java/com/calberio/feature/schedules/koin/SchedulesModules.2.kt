package com.calberio.feature.schedules.koin

import com.calberio.feature.interop.homearoundme.AroundMeDetailViewProvider
import com.calberio.feature.schedules.domain.GetFavoriteLinesUseCase
import com.calberio.feature.schedules.domain.GetFavoriteStopsUseCase
import com.calberio.feature.schedules.homearoundme.StopAreaV2AroundMeDetailViewProvider
import com.calberio.feature.schedules.homearoundme.StopPointV2AroundMeDetailViewProvider
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

val homeSchedulesModule = module {

    // Bound as WidgetDataProvider alongside GetFavoriteLinesUseCase, so a getAll of that type
    // returns both use cases.
    factory {
        GetFavoriteStopsUseCase(
            stopRepository = get(),
            schedulesRepository = get(),
            tagManager = get(),
            favoritesLinesRepository = get(),
            lineStoreRepository = get()
        )
    } bind WidgetDataProvider::class

    factory {
        GetFavoriteLinesUseCase(
            favoritesLinesRepository = get(),
            sdkTagManager = get(),
            disruptionsRepository = get(),
            deleteLineFromFavoritesUseCase = get()
        )
    } bind WidgetDataProvider::class
}

val aroundMeSchedulesModule = module {
    // Both providers bind AroundMeDetailViewProvider, so the names keep the two definitions apart;
    // factory gives a fresh instance on each lookup.
    factory(named("stop_area_component")) {
        StopAreaV2AroundMeDetailViewProvider(
            sdkTagManager = get(),
        )
    } binds arrayOf(AroundMeDetailViewProvider::class, StopAreaV2AroundMeDetailViewProvider::class)

    // Registered under the qualifier "stop_point" with no primary type, so a lookup by
    // AroundMeDetailViewProvider must pass this qualifier to pick this provider over the stop area
    // one.
    factory(named("stop_point")) {
        StopPointV2AroundMeDetailViewProvider()
    } binds arrayOf(
        AroundMeDetailViewProvider::class,
        StopPointV2AroundMeDetailViewProvider::class
    )
}
