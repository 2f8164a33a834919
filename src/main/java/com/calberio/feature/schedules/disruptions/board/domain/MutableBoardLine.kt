/*
 * Pairs a transport line with a disruption recap that can be reassigned in place, then snapshots
 * both into a BoardLine.
 */
package com.calberio.feature.schedules.disruptions.board.domain

import com.calberio.feature.schedules.disruptions.board.data.BoardLine
import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.model.core.data.transport.Line

data class MutableBoardLine(
    val line: Line,
    var disruptions: DisruptionRecap
) {
    fun toImmutableBoardLine(): BoardLine {
        return BoardLine(line, disruptions)
    }
}
