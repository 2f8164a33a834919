/*
 * Pairs a Line with an enabled flag that defaults to true.
 */
package com.calberio.feature.schedules.common.data

data class FilterableLine(
    val line: Line,
    val enabled: Boolean = true,
)
