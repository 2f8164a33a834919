/*
 * Links one line to the stop point where it is served.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.model.core.data.place.Place

data class LineStopPointGroup(val line: Transport.Line, val stopPoint: Place.StopPoint)
