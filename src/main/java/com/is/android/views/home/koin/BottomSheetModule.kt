package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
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
