/*
 * State for loaded lines, a progress flag and an optional selected line; the defaults mean empty
 * and idle.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.model.LineWithDirection

data class LineState(
	val lines: List<LineWithDirection> = emptyList(),
	val progress:Boolean = false,
	val selectedLine:LineWithDirection? = null,
)
