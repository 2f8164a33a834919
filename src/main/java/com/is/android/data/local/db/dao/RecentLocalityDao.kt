package com.`is`.android.data.local.db.dao

import androidx.room.Dao

/**
 * Access to the recent localitys of the schedules search (table RecentScheduleLocality).
 */
@Dao
interface RecentLocalityDao
