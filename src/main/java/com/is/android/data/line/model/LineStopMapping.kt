/*
 * Converts a transport Direction into the matching LineStop subtype, choosing Outward or Return
 * from its direction type. Both branches copy the display name and shapes unchanged and convert
 * each stop point into a Stop. Any stop point whose conversion throws an Exception is dropped, so
 * one bad entry does not discard the whole direction.
 */
@file:JvmName("LineStopKt")

package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Direction

fun Direction.toLineStop(): LineStop =
    when (direction) {
        Direction.DirectionType.OUTWARD ->
            LineStop.Outward(
                name = this.display,
                shapes = this.shapes,
                stops = this.stopPoints.mapNotNull {
                    // Stop points that fail to map are logged and skipped
                    try {
                        LineStop.Stop(
                            id = it.id,
                            name = it.name,
                            position = it.latLng
                        )
                    } catch (e: Exception) {
                        // The log message falls back to "Unknown" when the class reports no simple
                        // name, and returning null lets mapNotNull omit this entry.
                        Timber.e(e, "${Place.StopPoint::class.simpleName ?: "Unknown"}: $it")
                        null
                    }
                }
            )

        Direction.DirectionType.RETURN ->
            LineStop.Return(
                name = this.display,
                shapes = this.shapes,
                stops = this.stopPoints.mapNotNull {
                    // This is the same per-stop conversion as the outward branch, and the
                    // surviving stops keep their order from stopPoints.
                    try {
                        LineStop.Stop(
                            id = it.id,
                            name = it.name,
                            position = it.latLng
                        )
                    } catch (e: Exception) {
                        Timber.e(e, "${Place.StopPoint::class.simpleName ?: "Unknown"}: $it")
                        null
                    }
                }
            )
    }
