package com.`is`.android.views.home.koin

import com.`7`.GetActiveWeekUseCase
import com.`7`.GetFavoriteJourneyTrafficAlertingUseCase
import com.`7`.GetFavoriteLinesDisruptionsUseCase
import com.`7`.GetTodLiveUserJourneysUseCase
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home bottom sheet's view model and the use cases only it asks for. The ride-sharing ads use
 * case comes from serverActionViewModules, the favourite next departures repository from
 * favoriteNextDepartureModule.
 */
val bottomSheetModule = module {
    factory { GetActiveWeekUseCase() }

    factory { GetFavoriteLinesDisruptionsUseCase(get()) }

    factory { GetFavoriteJourneyTrafficAlertingUseCase(get(), androidContext()) }

    // A single: the use case keeps one live user journey per id across calls.
    single { GetTodLiveUserJourneysUseCase(get()) }

    viewModel {
        HomeBottomSheetViewModel(
            activeWeekUseCase = get(),
            ridesharingAdsUseCase = get(),
            userRepository = get(),
            favoriteLinesDisruption = get(),
            hasJourneyTrafficAlertingUseCase = get(),
            todLiveUserJourney = get(),
            favoriteNextDepartureRepository = get(),
            favoriteRepository = get(),
            getSearchHistory = get(),
            dispatcherProvider = get(),
        )
    }
}
