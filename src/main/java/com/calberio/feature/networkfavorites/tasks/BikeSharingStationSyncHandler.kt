/*
 * Routes bike-sharing station favorite events to the startup task, running each create or delete
 * in its own coroutine on the computation dispatcher.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.feature.interop.favorites.FavoritePOMEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BikeSharingStationSyncHandler(private val scope: CoroutineScope, private val task: RegisterFavoriteSyncObserverStartupTask) {
    /**
     * Returns as soon as the coroutine is launched, without waiting for the sync; the value is the
     * launched Job, or Unit for a reorder.
     */
    suspend fun handle(station: FavoritePOMEvent.BikeSharingStation) = when (station) {
        is FavoritePOMEvent.BikeSharingStation.Created -> scope.launch(task.dispatchers.computation) {
            task.createBikeSharingFavorite(station)
        }

        is FavoritePOMEvent.BikeSharingStation.Deleted -> scope.launch(task.dispatchers.computation) {
            task.deleteBikeSharingFavorite(station)
        }

        is FavoritePOMEvent.BikeSharingStation.Reordered -> {
            // No such operation
        }
    }
}
