/*
 * Events for bike-sharing station changes. They are nested in a sealed interface, so a when over
 * BikeSharingStation must cover Created, Reordered and Deleted.
 */
package com.calberio.feature.interop.favorites

import com.calberio.model.core.data.place.Place

interface FavoritePOMEvent {

    sealed interface BikeSharingStation : FavoritePOMEvent {

        data class Created(val bikeSharingStation: Place.BikeSharingStation) : BikeSharingStation

        data class Reordered(val id: String, val direction: Int) : BikeSharingStation

        data class Deleted(val id: String) : BikeSharingStation
    }
}
