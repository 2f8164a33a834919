/*
 * Registers the roadmap screen's Koin bindings. Three local journey use cases are registered as
 * singletons, each built from two dependencies that Koin finds by type. The view model's
 * constructor then resolves them through get(), as getJourney, addFavoriteJourney and
 * saveCurrentJourneyAsRecent. Its other arguments, such as deleteFavoriteJourney, must come from
 * modules loaded alongside this one, or building the view model fails.
 */
package com.`is`.android.views.roadmap

import com.`is`.android.domain.usecases.favoritejourney.AddFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.SaveJourneyAsRecentLocalUseCase
import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The roadmap screen: its view model is shared by the roadmap, its map and its timeline; the local journey use cases
 * that only it calls.
 */
val roadMapModule = module {
    single { GetJourneyLocalUseCase(get(), get()) }
    single { AddFavoriteJourneyLocalUseCase(get(), get()) }
    single { SaveJourneyAsRecentLocalUseCase(get(), get()) }
    // The viewModel binding keeps one instance per ViewModelStore owner, where single keeps one
    // per Koin container; the fragment's sharedViewModel asks for the activity's instance.
    viewModel {
        // Named arguments tie each get() to its parameter, so a reordered constructor cannot
        // silently swap two dependencies of the same type.
        RoadMapViewModel(
            application = androidApplication(),
            sdkTagManager = get(),
            network = get(),
            guidingManager = get(),
            guidingRepo = get(),
            journeyRepository = get(),
            context = androidContext(),
            favoritesManager = get(),
            workManager = get(),
            gson = get(),
            getJourney = get(),
            addFavoriteJourney = get(),
            deleteFavoriteJourney = get(),
            saveCurrentJourneyAsRecent = get(),
        )
    }
}
