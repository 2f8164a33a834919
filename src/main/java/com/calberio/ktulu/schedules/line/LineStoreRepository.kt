/*
 * Declares four Store4 caches whose values are Result wrappers. The line lists, with or without
 * directions, are keyed by Unit; a single line and its maps are keyed by a String id.
 */
package com.calberio.ktulu.schedules.line

import com.dropbox.android.external.store4.Store
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Maps

interface LineStoreRepository {
    val lines: Store<Unit, Result<List<LineWithDirection>>>
    val linesWithoutDirections: Store<Unit, Result<List<Line>>>
    val line: Store<String, Result<LineWithDirection>>
    val lineMaps: Store<String, Result<List<Maps>>>
}
