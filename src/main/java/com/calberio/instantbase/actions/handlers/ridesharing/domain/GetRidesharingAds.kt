/*
 * Runs the user-journey request in the caller's scope and invokes the callback only after it
 * succeeds.
 */
package com.calberio.instantbase.actions.handlers.ridesharing.domain

import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.instantbase.ridesharing.GetRideSharingUserJourneyUseCase
import kotlinx.coroutines.CoroutineScope

class GetRidesharingAds(private val rideSharingUser: GetRideSharingUserJourneyUseCase) {

    operator fun invoke(placeFromId: String, placeToId: String, ridesharingAdId: String, coroutineScope: CoroutineScope, function: () -> Unit) {
        coroutineScope.task {
            request {
                rideSharingUser(ridesharingAdId, placeFromId, placeToId)
            }

            // The response is dropped here, so the callback receives no journey data.
            success {
                function()
            }
        }
    }
}
