/*
 * Links one line, which may be null, to its current disruptions; the class itself applies no
 * ordering.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line

data class TimeSortedLineDisruption(
    val line: Line?,
    val currentDisruptions: List<Disruption>
)
