/*
 * Each time it is invoked, suspends while Search adds a favorite place from the map for the stored
 * MainCalbeRio, passing the icon in its string form.
 */
package com.`is`.android.views

import com.calberio.core.util.features.Search
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace

internal class FavoritePlaceSearchCoroutine(private val system: MainCalbeRio,
                                            private val icon: FavoritePlace.Icon) {
    suspend operator fun invoke() {
        Search.addFavoritePlaceFromMap(system, favoriteIcon = icon.toString())
    }
}
