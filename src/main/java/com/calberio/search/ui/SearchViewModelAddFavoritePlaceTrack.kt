/*
 * Reports a favorite place added from search, sending one event to the mixpanel channel and one to
 * the batch channel.
 */
package com.calberio.search.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events

internal object SearchViewModelAddFavoritePlaceTrack : (TrackBuilder) -> Unit {
  override fun invoke(it: TrackBuilder) {
    // Both events go to the same builder passed in on each call.
    it.mixpanel(Events.FAVORITES_ADD_PLACE_SEARCH)
    it.batch(BatchEvents.FAVORITES_ADD_PLACE_SEARCH)
  }
}
