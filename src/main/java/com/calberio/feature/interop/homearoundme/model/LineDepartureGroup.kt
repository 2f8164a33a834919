/*
 * Upcoming departures for one line direction at a specific stop point, with an optional
 * crowd-sourcing report.
 */
package com.calberio.feature.interop.homearoundme.model

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.CrowdSourcingReport

data class LineDepartureGroup(
    val lineId: String,
    val lineDirectionDisplay: String,
    val lineDirection: String?,
    val departures: List<StopPointTimeSchedule>,
    // the stop point which this departure belongs to
    val stopPoint: Place.StopPoint,
    val crowdSourcingReport: CrowdSourcingReport?

)
