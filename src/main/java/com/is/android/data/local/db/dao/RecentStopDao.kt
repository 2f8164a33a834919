package com.`is`.android.data.local.db.dao

import androidx.room.Dao

/**
 * Access to the recent stops of the schedules search (table RecentScheduleStop).
 */
@Dao
interface RecentStopDao
