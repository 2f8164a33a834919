/*
 * Converts a parsed stop area response into the domain Point.StopArea.
 */
@file:JvmName("StopAreaPointResponseKt")

package com.calberio.webservice.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes
import com.calberio.webservice.core.data.toCommercialMode

/**
 * Throws NullPointerException if id, lat, lon or the Modes lookup result is null; the icon name
 * and operatorId may stay null.
 */
fun StopAreaPointResponse.toStopAreaPoint(): Point.StopArea = Point.StopArea(
    id!!,
    LatLng(lat!!, lon!!),
    Modes.fromEnumNullable(mode)!!,
    commercialMode?.toCommercialMode()?.iconName(),
    operatorId,
)
