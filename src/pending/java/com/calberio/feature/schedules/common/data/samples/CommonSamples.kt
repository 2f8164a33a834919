package com.calberio.feature.schedules.common.data.samples

import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

object CommonSamples {

    /**
     * Fixed preview line; every field but id, number, iconName, name, mode and color is left null
     * or empty.
     */
    fun line(): Line = Line(
        id = "sytral",
        number = "1",
        iconName = "M",
        name = "Metro",
        routeId = null,
        nameWithoutPrefix = null,
        mode = Modes.BUS,
        color = "#CB3A4F",
        textColor = null,
        group = emptyList(),
        linesCodeDisplay = emptyList(),
        national = emptyList(),
        reseau = false,
        disruptionCriticity = null
    )
}
