/*
 * Immutable stop area value, a Place variant carrying coordinates, optional descriptive fields,
 * mode and the lines serving it.
 */
package com.calberio.ktulu.schedules.model.place

import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode

/**
 * Unlike StopPoint, mode here is nullable and there is no parent id or direction.
 */
data class StopArea(
    val id: String,
    val gisTypeId: String?,
    val latLng: LatLng,
    val name: String,
    val description: String?,
    val city: String?,
    val mode: Mode?,
    val commercialMode: CommercialMode?,
    val lines: List<Line>
) : Place()
