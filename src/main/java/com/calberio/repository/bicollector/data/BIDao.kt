package com.calberio.repository.bicollector.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity

@Dao
interface BIDao {

    /**
     * A tag saved again replaces the stored one (tags are unique); returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBITagEntity(tag: BITagEntity): Long

    @Insert
    fun insert(contents: List<BIContentEntity>)

    /**
     * The oldest tags first, each with its contents.
     */
    @Transaction
    @Query("SELECT * FROM bi_tags ORDER BY biTagId LIMIT :limit")
    fun getAll(limit: Int): List<BITagWithContentEntity>

    /**
     * Their contents go with them (cascade).
     */
    @Query("DELETE FROM bi_tags WHERE biTagId IN (:ids)")
    fun deleteAll(ids: List<Long>)
}
