/*
 * Stores BI tags locally and sends them to the remote service in batches. Callers queue tags with
 * saveTags, then syncBITag reads up to a limit of stored tags, turns each into a BIRequest, sends
 * them in one batch and uses the outcome to decide whether the local copies are deleted. Tags are
 * deleted after a success and after any error whose exception is not a NetworkCallException, so
 * only network failures leave tags stored for a later sync.
 */
package com.calberio.repository.bicollector

import com.calberio.core.utilities.result.Result
import com.calberio.model.bicollector.data.BIContent
import com.calberio.model.bicollector.data.BITag
import com.calberio.repository.bicollector.datasources.BIOnlineDataSource
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagWithContentEntity
import com.calberio.sdk.result.NetworkCallException
import com.calberio.webservice.bicollector.BIRequest

internal class BIRepository(
    private val remote: BIOnlineDataSource,
    private val local: BiLocalDataSource
) {


    suspend fun saveTags(biTag: BITag): Result<Unit> =
        local.save(biTag)

    private suspend fun processSyncResult(syncResult: Result<Unit>, tags: List<BITagWithContentEntity>) {
        // Tags are kept for a later retry when the failure comes from the network
        val shouldRollback = syncResult is Result.Error && syncResult.exception is NetworkCallException

        // A success and a non-network error both delete the sent tags; for example, a batch of 5
        // that fails with some other exception is gone from local storage afterwards.
        if (!shouldRollback) {
            local.deleteBITag(tags)
        }
    }

    suspend fun syncBITag(limit: Int): Result<Int> {

        val tags = when (val result = local.getAll(limit)) {
            is Result.Success -> result.data
            is Result.Error -> return result
        }

        if (tags.isEmpty()) {
            return Result.success(0)
        }

        val requests = tags.map { it.toEntity() }
        val syncResult = remote.sendBatch(requests)

        processSyncResult(syncResult, tags)

        // On success the count is the number of tags read, not the limit: with a limit of 50 and
        // 12 tags stored, the result is 12.
        return when (syncResult) {
            is Result.Success -> Result.Success(tags.size)
            is Result.Error -> syncResult
        }
    }

    private fun BITagWithContentEntity.toEntity() =
        BIRequest(
            tag = biTag.tag,
            events = biContents.map { BIContent(key = it.key, value = it.value) }
        )
}
