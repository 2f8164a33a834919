package com.`is`.android.views.schedules.base

/**
 * A row of the schedules lists (lines, stops, localities): its row type, which picks the delegate,
 * and the search text it was found with, if any.
 */
interface IScheduleAdapterItem {
    val type: Int
    val filterText: String?
}
