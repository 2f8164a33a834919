package com.calberio.model.core.data.tod

import com.calberio.model.core.data.zone.AroundMeZone

/**
 * The around-me form of a TOD zone: meeting and drop-off points are not carried over.
 */
fun TodZone.toAroundMeZone(): AroundMeZone.Tod = AroundMeZone.Tod(
    id = id,
    name = name,
    description = description,
    zoneColor = zoneColor,
    fillColor = fillColor,
    durationBeforeBooking = durationBeforeBooking,
    typeActions = typeActions,
    coordinates = coordinates,
    operatorId = operatorId,
)
