/*
 * Stores BI tags and their key-value contents through a BIDao, running each DAO call on
 * Dispatchers.IO. Each public method hands a private helper to safeCall, so a thrown exception
 * comes back as a Result.Error whose message names the request instead of propagating.
 */
package com.calberio.repository.bicollector.datasources

import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.data.BIDao
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class BiLocalDataSource(private val dao: BIDao) {

    private suspend fun executeDelete(tags: List<BITagWithContentEntity>): Result<Unit> = withContext(Dispatchers.IO) {
        // Deletion goes by tag id alone, taken from each entity's biTag; an empty list still
        // reaches the DAO.
        dao.deleteAll(tags.map { it.biTag.biTagId })
        return@withContext Result.success(Unit)
    }

    private suspend fun executeGetAll(limit: Int): Result<List<BITagWithContentEntity>> = withContext(Dispatchers.IO) {
        return@withContext Result.Success(dao.getAll(limit))
    }

    // Inserts the tag, then its contents linked to the generated tag id
    private suspend fun executeDelete(biTag: BITag): Result<Unit> = withContext(Dispatchers.IO) {
        // The DAO's return value is the new tag's id, which becomes the biTagId of every content
        // row.
        val tag = dao.insertBITagEntity(BITagEntity(tag = biTag.tag))

        insertBIContent(tag, biTag.events)

        return@withContext Result.success(Unit)
    }

    /**
     * This has no withContext of its own; it runs on the IO context only because it is called from
     * inside one.
     */
    private fun insertBIContent(biTagId: Long, biContents: List<BIContent>) = dao.insert(
        biContents.map {
            BIContentEntity(
                biTagId = biTagId,
                key = it.key,
                value = it.value
            )
        }
    )

    public suspend fun getAll(limit: Int): Result<List<BITagWithContentEntity>> =
        safeCall(errorMessage = "Failed to retrieve top $limit tags") {
            executeGetAll(limit)
        }

    public suspend fun save(biTag: BITag): Result<Unit> =
        safeCall(errorMessage = "Failed to save $biTag") {
            // This calls the executeDelete overload that takes a BITag, which inserts rather than
            // deletes.
            executeDelete(biTag)
        }

    public suspend fun deleteBITag(tags: List<BITagWithContentEntity>): Result<Unit> =
        safeCall(errorMessage = "Failed to delete tags with ids $tags") {
            executeDelete(tags)
        }
}

/**
 * The block's result, or an error carrying errorMessage when it throws.
 */
private suspend fun <T : Any> safeCall(errorMessage: String, block: suspend () -> Result<T>): Result<T> =
    try {
        block()
    } catch (e: Exception) {
        Result.Error(Exception(errorMessage, e))
    }
