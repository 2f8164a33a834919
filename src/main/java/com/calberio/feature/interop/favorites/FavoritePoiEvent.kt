/*
 * A sealed set of point-of-interest events: creation, a move to a desired order, and deletion. A
 * when over FavoritePoiEvent is therefore exhaustive.
 */
package com.calberio.feature.interop.favorites

import com.calberio.model.core.data.place.Place

sealed interface FavoritePoiEvent {

    data class Created(val item: Place.PointOfInterest) : FavoritePoiEvent

    data class Moved(val itemId: String, val desiredOrder: Int) : FavoritePoiEvent

    data class Deleted(val itemId: String) : FavoritePoiEvent
}
