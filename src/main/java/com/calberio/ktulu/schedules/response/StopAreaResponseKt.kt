package com.calberio.ktulu.schedules.response

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.ktulu.schedules.model.place.StopArea
import com.calberio.ktulu.schedules.model.toModeModel

public fun StopAreaResponse.toStopArea(): StopArea {
    return StopArea(
        id = id!!,
        gisTypeId = gisTypeId!!,
        latLng = LatLng(
            lat!!,
            lon!!
        ),
        name = name!!,
        mode = modes.first().toModeModel(),
        commercialMode = commercialMode?.toCommercialMode(),
        city = city,
        description = description,
        // Lines that fail to convert are logged and skipped
        lines = lines.mapNotNull { line ->
            try {
                line.toLine()
            } catch (e: Exception) {
                Logger.w(e) { "Failed to parse data" }
                null
            }
        }

    )
}
