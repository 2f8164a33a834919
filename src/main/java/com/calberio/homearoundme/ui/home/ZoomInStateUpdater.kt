/*
 * Copies the zoomed-in-enough flag onto the model, then sets it directly as the zoomed-in Event
 * value.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event

internal class ZoomInStateUpdater(
    private val model: HomeMapViewModel
) : (Boolean) -> Unit {
    override fun invoke(zoomedIn: Boolean) {
        model.hasZoomedInEnoughToRequest = zoomedIn
        model._isZoomedInEnoughToRequestEvent.value = Event(zoomedIn)
    }
}
