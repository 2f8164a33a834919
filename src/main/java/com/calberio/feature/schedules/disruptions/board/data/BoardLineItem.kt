/*
 * Rows of a disruption board list: a line with an optional worst criticity and category pair, a
 * subtitle heading, or a loading placeholder.
 */
package com.calberio.feature.schedules.disruptions.board.data

import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity

sealed class BoardLineItem {
    data class Line(val line: BoardLine, val worst: Pair<DisruptionCriticity, DisruptionCategory>?) : BoardLineItem()
    data class Subtitle(val title: String) : BoardLineItem()
    object Loading : BoardLineItem()
}
