/*
 * Swaps the map's favourite-place markers for a fresh set built from the given pairs. Each added
 * marker is stored by place id and tagged with a map-item model whose icon and colour follow the
 * place's picto.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.maps.model.MarkerOptions
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

internal suspend fun HomeMapViewModel.addFavoritePlaceMarkers(markers: List<Pair<IFavoritePlace<Any>, MarkerOptions>>) {
    // Old markers are taken off the map before the map of ids is cleared, so calling this again
    // leaves no stale markers behind.
    favoritePlaceMarkers.values.forEach { it.remove() }
    favoritePlaceMarkers.clear()

    for ((favoritePlace, markerOptions) in markers) {
        val marker = addMarker(markerOptions)
        // If addMarker returns null, that place is skipped: it is neither stored nor tagged.
        if (marker != null) {
            favoritePlaceMarkers[favoritePlace.id] = marker
            marker.tag = com.calberio.homearoundme.data.model.aroundme.map.FavoritePlace(
                id = favoritePlace.id,
                place = favoritePlace,
                iconRes = when (favoritePlace.picto) {
                    FavoritePlace.Icon.WORK -> com.`is`.android.favorites.R.drawable.ic_fav_work
                    FavoritePlace.Icon.HOME -> com.calberio.homearoundme.widgets.favorites.R.drawable.ic_fav_home
                    else -> com.`is`.android.favorites.R.drawable.ic_fav_star
                },
                colorRes = when (favoritePlace.picto) {
                    // WORK and HOME share the secondary colour; any other picto gets the primary
                    // colour.
                    FavoritePlace.Icon.WORK,
                    FavoritePlace.Icon.HOME -> com.calberio.design.R.color.networkSecondaryColor
                    else -> com.calberio.design.R.color.networkPrimaryColor
                }
            ).apply {
                markerType = MapItem.MarkerType.FULL
            }
        }
    }
}
