package com.`is`.android.data.local.db.entities

/**
 * An entry of the recent schedules searches (a line, a stop or a locality): its id, its name and
 * when it was added, which orders the list.
 */
interface RecentScheduleItem {
    val id: String
    val addedAt: Long
    val name: String
}
