package com.`is`.android.views.roadmap

import com.`is`.android.views.roadmapv2.RoadMapViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The roadmap screen: its view model is shared by the roadmap, its map and its timeline.
 */
val roadMapModule = module {
    viewModel {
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
