/*
 * Room DAO over network_plans: blocking reads of all plans or one by link, a Flow of all plans,
 * single inserts and deletes, a timestamp update by link and a full clear.
 */
package com.calberio.repository.core.data.transport.networkplans

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface NetworkPlanDao {

    @Query("SELECT * FROM network_plans")
    fun all(): List<PlanEntity>

    @Query("SELECT * FROM network_plans")
    fun allStream(): Flow<List<PlanEntity>>

    /**
     * Returns null when no row has this link.
     */
    @Query("SELECT * FROM network_plans WHERE link = :link LIMIT 1")
    fun get(link: String): PlanEntity?

    @Query("UPDATE network_plans SET lastSavedTimestamp = :timestamp WHERE link = :link")
    fun updateLastSaved(link: String, timestamp: Long)

    @Insert
    fun insert(plan: PlanEntity)

    @Delete
    fun delete(plan: PlanEntity)

    @Query("DELETE FROM network_plans")
    fun deleteAll()
}
