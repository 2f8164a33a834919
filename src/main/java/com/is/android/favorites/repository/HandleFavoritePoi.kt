package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace

// Callback for favorite POI updates; nothing has to be done here.
internal suspend fun handleFavoritePoi(action: String, favoritePlace: FavoritePlace) {
}
