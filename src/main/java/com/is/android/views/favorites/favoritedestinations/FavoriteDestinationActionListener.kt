package com.`is`.android.views.favorites.favoritedestinations

import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

/**
 * Told when the user taps a favourite destination shortcut (home, work, ...).
 */
interface FavoriteDestinationActionListener {
    fun onActiveFavoriteButton(favorite: IFavoritePlace<*>)
}
