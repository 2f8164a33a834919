package com.`is`.android.favorites

import android.content.Context
import com.calberio.maps.model.BitmapDescriptorFactory
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.MarkerOptions
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Gives the maps a marker for each favourite place: home, work or star.
 */
class FavoritePlacesMapDelegate(context: Context, private val repository: FavoriteRepository) {

    /** True until the markers of the favourite places have been handed out. */
    var hasNewFavoritePlaces: Boolean = true
        private set

    /** The favourite places with the options of their marker, each time the places change. */
    fun favoritePlaceMarkers(): Flow<List<Pair<IFavoritePlace<Any>, MarkerOptions>>> =
        repository.favoritePlaces.stream(StoreRequest.cached(Unit, refresh = false))
            .filterIsInstance<StoreResponse.Data<List<IFavoritePlace<Any>>>>()
            .map { it.value }
            .onEach { hasNewFavoritePlaces = false }
            .map { places -> places.map { it to it.markerOptions() } }

    private fun IFavoritePlace<Any>.markerOptions() = MarkerOptions()
        .position(LatLng(position.latitude, position.longitude))
        .title(label ?: addressName)
        .icon(
            BitmapDescriptorFactory.fromResource(
                when (picto) {
                    FavoritePlace.Icon.HOME -> R.drawable.ic_fav_home
                    FavoritePlace.Icon.WORK -> R.drawable.ic_fav_work
                    else -> R.drawable.ic_fav_star
                }
            )
        )
}
