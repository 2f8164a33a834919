/*
 * Combines an optional timestamp, per-line disruption entries and a separate flat disruption list;
 * no sorting happens here.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Disruption
import java.util.Date

data class TimeSortedLinesDisruptions(
    val timestamp: Date?,
    val lines: List<TimeSortedLineDisruption>,
    val disruptions: List<Disruption>
)
