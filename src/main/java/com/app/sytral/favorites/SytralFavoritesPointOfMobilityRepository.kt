/*
 * Limits saved bike-sharing stations to ten and passes every other favorites call to
 * defaultDelegate. The limit reads the delegate's bikeSharingStationDao count and, when reached,
 * returns an error Result instead of throwing.
 */
package com.app.sytral.favorites

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.model.core.data.place.Place
import com.calberio.sdk.data.commons.TooManyBikeStationFavorites
import com.`is`.android.favorites.repository.DefaultFavoritesPointOfMobilityRepository

internal class SytralFavoritesPointOfMobilityRepository(
    private val defaultDelegate: DefaultFavoritesPointOfMobilityRepository,
) : FavoritesPointOfMobilityRepository by defaultDelegate {

    override suspend fun addBikeSharingStation(bikeSharingStation: Place.BikeSharingStation): Result<Unit> {
        // With 9 stored stations the add still goes through; at 10 or more it is refused with
        // TooManyBikeStationFavorites and code 409.
        val notInDb = defaultDelegate.bikeSharingStationDao.count() > 9
        return if (notInDb) {
            Result.Error(TooManyBikeStationFavorites(), 409)
        } else {
            defaultDelegate.addBikeSharingStation(bikeSharingStation)
        }
    }
}
