/*
 * Provides factories for sample Line and StopArea values used as generated data, and any default
 * can be overridden on each call.
 */
package com.calberio.feature.schedules.common.data.samples

import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.ktulu.schedules.model.place.StopArea

object KtuluSamples {

    fun line(
        id: String = "",
        number: String = "1",
        name: String = "Generated Line",
        mode: Mode = Mode.BUS,
        color: String = "#A434CB"
    ): Line {
        // The arguments are positional, so their order must match the Line constructor. The fourth
        // argument and every argument after color are null.
        return Line(id, number, name, null, mode, color, null, null, null, null, null)
    }

    /**
     * Every stop area sits at coordinates 0,0, with no description, no commercial mode and no
     * lines.
     */
    fun stopArea(id: String = "", name: String = "Generated Stop Area", city: String = "Generated City (06000)", mode: Mode = Mode.BUS): StopArea {
        return StopArea(
            id = id,
            gisTypeId = null,
            latLng = LatLng(latitude = 0.0, longitude = 0.0),
            name = name,
            description = null,
            city = city,
            mode = mode,
            commercialMode = null,
            lines = listOf()
        )
    }
}
