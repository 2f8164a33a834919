package com.`is`.android.data.local.db.dao

import androidx.room.Dao

/**
 * Access to the recent lines of the schedules search (table RecentScheduleLine).
 */
@Dao
interface RecentLineDao
