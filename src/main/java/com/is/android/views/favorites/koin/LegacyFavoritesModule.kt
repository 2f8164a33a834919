package com.`is`.android.views.favorites.koin

import com.calberio.feature.interop.favorites.EditFavoritesDestinationContract
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.views.favorites.favoritedestinations.DefaultEditFavoriteDestinationContract
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val legacyFavoritesModule = module {
    // factory builds a fresh contract on every injection; callers keep no shared state through it.
    factory<EditFavoritesDestinationContract> { DefaultEditFavoriteDestinationContract() }
    // The legacy favourites manager (one per process) for the code that asks for its base type.
    factory<FavoritesManagerImpl> { FavoritesManager.getInstance(androidApplication()) }
}
