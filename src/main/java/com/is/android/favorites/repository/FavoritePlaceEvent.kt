/*
 * Changes to favorite places: an addition, an update or deletion by favorite id, and a move by an
 * integer direction.
 */
package com.`is`.android.favorites.repository

import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

sealed interface FavoritePlaceEvent {
    data class Added(val place : FavoritePlaceRequest) : FavoritePlaceEvent
    data class Updated(val favoriteId : String, val place : FavoritePlaceRequest) : FavoritePlaceEvent
    data class Deleted(val favoriteId : String) : FavoritePlaceEvent
    data class Moved(val favoriteId: String, val direction : Int) : FavoritePlaceEvent

}
