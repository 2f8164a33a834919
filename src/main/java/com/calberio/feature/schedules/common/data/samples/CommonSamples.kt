/*
 * Builds one fixed transport Line for use as sample data, with a bus mode, a colour string, an
 * empty operator id and empty mode and code lists.
 */
package com.calberio.feature.schedules.common.data.samples

import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes

object CommonSamples {

    fun line(): Line = Line(
        operatorId = "",
        id = "sytral",
        sName = "1",
        lName = "Metro",
        imageTimestamp = null,
        imageName = "M",
        mode = Modes.BUS,
        color = "#CB3A4F",
        textColor = null,
        scheduleSearchModes = emptyList(),
        favoriteModes = emptyList(),
        codes = emptyList(),
        hasTwitter = false
    )
}
