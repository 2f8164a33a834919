/*
 * Contract for favorite lines: observable lists and membership flows, suspend edits, a count and
 * reordering, plus a stream of add and delete events. Only deleteAll reports failure through
 * Result instead of throwing.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.model.Line
import kotlinx.coroutines.flow.Flow

interface FavoriteLineRepository {

    val favoriteLineEvents: Flow<FavoriteLineEvent>

    fun listenFavorites(): Flow<List<Line>>

    suspend fun add(line: Line)

    suspend fun couldAddMore(): Boolean

    suspend fun delete(lineId: String)

    fun deleteAll(): Result<Unit>

    suspend fun count(): Int

    fun isFavoriteAsFlow(lineId: String): Flow<Boolean>

    suspend fun isFavorite(lineId: String): Boolean

    suspend fun reorder(lineId: String, direction: Int)
}
