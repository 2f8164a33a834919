/*
 * Pairs a line's outward and return stops; either side may be null.
 */
package com.`is`.android.data.line.model

data class LineStops(
    val outwardDirection: LineStop.Outward?,
    val returnDirection: LineStop.Return?
)
