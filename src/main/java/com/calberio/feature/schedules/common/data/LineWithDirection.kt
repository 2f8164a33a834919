/*
 * Bundles a Line with a list of Line.Direction values into one value.
 */
package com.calberio.feature.schedules.common.data

data class LineWithDirection(
    val line: Line,
    val directions: List<Line.Direction>
)
