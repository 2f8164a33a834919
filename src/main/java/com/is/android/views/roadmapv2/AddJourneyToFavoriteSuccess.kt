/*
 * Success callback for adding a journey to favorites: stores the journey uuid on the view model,
 * then fires the favorite-check trigger and the success event.
 */
package com.`is`.android.views.roadmapv2

import com.calberio.sdk.result.Event

private class AddJourneyToFavoriteSuccess(private val viewModel: RoadMapViewModel,
                                          private val uuid: String): Function1<Unit,Unit> {
    override fun invoke(p1: Unit) {
        viewModel.favoriteOrRecentJourneyUuid = uuid
        viewModel.triggerFavoriteCheck.value = Event(Unit)
        viewModel._addFavoriteSuccess.postValue(Event(Unit))
    }
}
