package com.`is`.android.views.favorites.favoritedestinations

import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace

/**
 * Told which icon the user picked for a favourite destination.
 */
interface IFavoriteIconSelected {
    fun onFavoriteIconSelected(icon: FavoritePlace.Icon)
}
