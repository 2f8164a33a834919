/*
 * Declares a Koin module supplying four favorites view models; each gets the Android application
 * plus one dependency that Koin resolves from the constructor's parameter type.
 */
package com.`is`.android.views.favorites.koin

import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationCreateActivityViewModel
import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsFragmentViewModel
import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel
import com.`is`.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteViewsModule = module {
    // viewModel ties each instance to the requesting screen's ViewModelStore; get() fails at
    // creation if no matching definition is loaded.
    viewModel {
        FavoriteDestinationCreateActivityViewModel(androidApplication(), get())
    }
    viewModel {
        FavoriteDestinationsFragmentViewModel(androidApplication(), get())
    }
    viewModel {
        FavoriteDestinationsListFragmentViewModel(androidApplication(), get())
    }
    viewModel {
        FavoriteLinesListFragmentViewModel(androidApplication(), get())
    }
}
