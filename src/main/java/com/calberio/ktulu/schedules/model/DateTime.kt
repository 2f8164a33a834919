package com.calberio.ktulu.schedules.model

import com.soywiz.klock.DateTimeTz

/**
 * One departure time, real time or from the base schedules.
 */
data class DateTime(
    val dataFreshness: DataFreshness,
    val dateTime: DateTimeTz,
    val noteIds: List<String>,
    val exploitationDate: String?,
) {
    enum class DataFreshness {
        REALTIME,
        BASE_SCHEDULES,
    }
}
