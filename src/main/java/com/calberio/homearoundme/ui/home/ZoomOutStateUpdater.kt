/*
 * Copies the zoomed-out flag onto hasZoomedOut, then sets it directly as the zooming-out Event
 * value.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event

internal class ZoomOutStateUpdater(private val model: HomeMapViewModel) : (Boolean) -> Unit {
    override fun invoke(zoomedOut: Boolean) {
        model.hasZoomedOut = zoomedOut
        model._isZoomingOutEvent.value = Event(zoomedOut)
    }
}
