/*
 * Pairs a transport line with its disruption recap, so both are passed together as one board
 * entry.
 */
package com.calberio.feature.schedules.disruptions.board.data

import com.calberio.ktulu.schedules.model.DisruptionRecap
import com.calberio.model.core.data.transport.Line

data class BoardLine(
    val line: Line,
    val disruptions: DisruptionRecap,
)
