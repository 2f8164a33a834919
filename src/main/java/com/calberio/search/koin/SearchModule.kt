/*
 * Registers the search feature's use cases and its two view models with Koin. Every use case is a
 * factory, so each injection builds a new instance. `bind` also exposes a definition under an
 * interop interface, so code that asks for that interface gets the search implementation. The
 * three small modules at the end each bind one interop interface, and they take effect only when
 * included in the Koin setup.
 */
package com.calberio.search.koin

import android.location.Geocoder
import com.calberio.feature.interop.search.DeleteAllSearchHistoryUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.search.domain.AddPlaceLocalUseCase
import com.calberio.search.domain.AddRecentItemToFavoritesLocalUseCase
import com.calberio.search.domain.DefaultDeleteSearchHistoryUseCase
import com.calberio.search.domain.DefaultGetDefaultSearchItemsUseCase
import com.calberio.search.domain.DeleteFavoritePlaceByIdUseCase
import com.calberio.search.domain.DeleteSearchItemByIdLocalUseCase
import com.calberio.search.domain.GetDefaultSearchItemsUseCase
import com.calberio.search.domain.GetRecentItemsAsFlowUseCase
import com.calberio.search.domain.GetRecentItemsLocalUseCase
import com.calberio.search.domain.GetSearchItemsRemoteUseCase
import com.calberio.search.domain.TrackSearchItemsUseCase
import com.calberio.search.domain.UpdateLocalPlaceUseCase
import com.calberio.search.ui.SearchMapViewModel
import com.calberio.search.ui.SearchViewModel
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val searchModule = module {
    // Declaring the interface as the type parameter registers this definition only under
    // GetDefaultSearchItemsUseCase, not under DefaultGetDefaultSearchItemsUseCase.
    factory<GetDefaultSearchItemsUseCase> { DefaultGetDefaultSearchItemsUseCase(get()) }
    // The same factory answers requests for GetRecentItemsAsFlowUseCase and for
    // GetSearchHistoryAsFlowUseCase.
    factory { GetRecentItemsAsFlowUseCase(get()) } bind GetSearchHistoryAsFlowUseCase::class
    factory { GetSearchItemsRemoteUseCase(get(), get(), get()) }
    factory { TrackSearchItemsUseCase(get(), get()) }
    factory { AddPlaceLocalUseCase(get()) }
    // The cast gives the type for `get()`, so Koin looks up a definition for FavoritesManagerImpl
    // itself, not for an interface.
    factory { DeleteFavoritePlaceByIdUseCase(get() as FavoritesManagerImpl, get()) }
    factory { AddRecentItemToFavoritesLocalUseCase(get(), get()) }
    factory<DeleteAllSearchHistoryUseCase> { DefaultDeleteSearchHistoryUseCase(get()) }

    // `params.get()` reads the SavedStateHandle passed in at injection, and every other argument
    // is resolved from the graph by type; `androidContext()` fails unless a context was given at
    // Koin start.
    viewModel { params ->
        SearchViewModel(
            savedStateHandle = params.get(),
            defaultPlaces = get(),
            places = get(),
            savePlace = get(),
            deleteFavoritePlace = get(),
            deletePlace = get(),
            saveRecentToFavorite = get(),
            locationClient = get(),
            resources = get(),
            dispatcherProvider = get(),
            track = get(),
            context = androidContext(),
            favoriteRepository = get(),
            sdkTagManager = get()
        )
    }

    // A new Geocoder is built for each view model instance from the application context.
    viewModel { params ->
        SearchMapViewModel(
            savedStateHandle = params.get(),
            mapDelegate = get(),
            geocoder = Geocoder(androidContext()),
            apiAvailability = get(),
            context = androidContext(),
            geocodingRepository = get(),
            mapFavoritePlaces = get(),
        )
    }
}

val deleteSearchItemByIdModule = module {
    // Requests for DeleteSearchHistoryUseCase resolve to this local delete use case.
    factory { DeleteSearchItemByIdLocalUseCase(get()) } bind DeleteSearchHistoryUseCase::class
}

val recentItemsModule = module {
    // Requests for GetSearchHistoryUseCase resolve to this local recent-items use case.
    factory { GetRecentItemsLocalUseCase(get()) } bind GetSearchHistoryUseCase::class
}

val updateLocalPlacesModule = module {
    // Requests for UpdateSearchHistoryUseCase resolve to UpdateLocalPlaceUseCase.
    factory { UpdateLocalPlaceUseCase(get(), get()) } bind UpdateSearchHistoryUseCase::class
}
