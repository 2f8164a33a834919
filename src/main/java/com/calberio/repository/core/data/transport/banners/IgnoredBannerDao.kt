/*
 * Room DAO over the ignored_banners table, which records the ids of dismissed banners.
 */
package com.calberio.repository.core.data.transport.banners

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IgnoredBannerDao {

    /**
     * REPLACE makes dismissing an id twice harmless.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(banner: IgnoredBanner)

    @Query("SELECT id FROM ignored_banners")
    fun getIgnored(): List<String>
}
