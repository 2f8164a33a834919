package com.`is`.android.views.schedules.base

/**
 * The screen that retries its load when the refresh button of an error row is clicked.
 */
interface SchedulesErrorClickListener {
    fun onRefreshErrorClicked()
}
