/*
 * Holds one schedule time with its data freshness, note numbers, associated note ids and an
 * optional exploitation date, and callers may pass at most one note number.
 */
package com.calberio.feature.schedules.common.data

import java.util.Date

data class DateTime(
    val dataFreshness: com.calberio.ktulu.schedules.model.DateTime.DataFreshness,
    val dateTime: Date,
    val noteSmallNumber: List<String>,
    val associatedNoteIds: List<String>,
    val exploitationDate: String?,
) {
    // A single optional note number becomes a list with zero or one element
    constructor(
        dataFreshness: com.calberio.ktulu.schedules.model.DateTime.DataFreshness,
        dateTime: Date,
        noteSmallNumber: String?,
        associatedNoteIds: List<String>,
        exploitationDate: String?,
    ) : this(dataFreshness, dateTime, listOfNotNull(noteSmallNumber), associatedNoteIds, exploitationDate)
}
