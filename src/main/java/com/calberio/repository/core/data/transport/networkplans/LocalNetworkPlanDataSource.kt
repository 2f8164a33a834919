/*
 * Caches downloaded network plan files on disk and keeps plan metadata in the transport database.
 * Each file sits in a caller-given directory under a name built by filenameFor from the plan URL
 * and timestamp, so getFileForPlan, loadPlan and savePlanBytes all resolve the same path.
 * savePlanBytes records the saved timestamp through the DAO and removes the file for the previous
 * timestamp. write replaces every plan row while keeping saved timestamps matched by link, and
 * networkMaps streams the rows regrouped into PlanInfo lists. Database and file work runs on the
 * IO dispatcher.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.md5Hash
import kotlin.io.deleteRecursively
import kotlin.io.writeBytes
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class LocalNetworkPlanDataSource(
    internal val database: TransportDatabase
) {
    fun getFileForPlan(location: String, planUrl: String, planTimestamp: Long?): File {

        val fileName = filenameFor(planUrl, planTimestamp)
        return File("$location/$fileName")
    }

    /**
     * Only checks whether a file exists at the derived path and never reads the database; a
     * missing file becomes an Error wrapping NoDataException.
     */
    fun loadPlan(location: String, planUrl: String, planTimestamp: Long?): Result<File> {
        Timber.i("Trying to find $location/$planUrl?ts=$planTimestamp")
        val file = getFileForPlan(location, planUrl, planTimestamp)
        return if (!file.exists()) {
            Timber.i("Don't have it")
            Result.Error(NoDataException("File was never loaded"))
        } else {
            Timber.i("We do, actually.")
            Result.Success(
                file
            )
        }
    }

    suspend fun savePlanBytes(
        location: String,
        planUrl: String,
        planTimestamp: Long?,
        bytes: ByteArray
    ) = coroutineScope {
        withContext(Dispatchers.IO) {
            Timber.i("Trying to figure out if we should delete something")
            // Read before updateLastSaved overwrites it, so the previous timestamp is still known
            // when picking the old file to delete.
            val lastSavedTimestamp = database.networkPlanDao().get(planUrl)?.lastSavedTimestamp
            Timber.i("Attempting to save plans")
            with(getFileForPlan(location, planUrl, planTimestamp)) {
                // createNewFile throws an IOException if the location directory does not exist.
                if (!exists()) createNewFile()
                writeBytes(bytes)
                // A null plan timestamp is stored as 0, while the file name is built from null, so
                // a stored 0 is read back as null when finding the previous file.
                database.networkPlanDao().updateLastSaved(planUrl, planTimestamp ?: 0L)
            }
            Timber.i("Deleting old saved file if needed")
            // The file just written must not be removed when the timestamp did not change
            lastSavedTimestamp?.takeIf { it != (planTimestamp ?: 0L) }?.let {
                // Example: a stored 5 with a new 7 deletes the file named from "?ts=5". A stored 0
                // with a new 7 deletes the file named without a suffix.
                getFileForPlan(location, planUrl, it.takeIf { ts -> ts != 0L }).delete()
            }
        }
    }

    /**
     * Rows are grouped by source, then by categoryCode within each source, and each group becomes
     * one PlanInfo taken from its first row. Rows (A,1), (A,1), (A,2), (B,1) give three PlanInfos.
     * A row with a null source throws at the !! below.
     */
    val networkMaps: Flow<Result<List<PlanInfo>>>
        get() = database.networkPlanDao().allStream().map { entities ->
            val list = entities.groupBy { it.source }
                .map { it.value.groupBy { planEntity -> planEntity.categoryCode } }
                .fold(listOf()) { acc: List<List<PlanEntity>>, e: Map<Int?, List<PlanEntity>> ->
                    acc + e.values.toList()
                }
                .filter { it.isNotEmpty() }
                .map {
                    it.toPlanInfo(
                        PlanInfo.Source.fromIgnoreCase(it.first().source!!),
                        name = it.first().categoryLabel,
                        code = it.first().categoryCode
                    )
                }
            Result.Success(list)
        }.flowOn(Dispatchers.IO)

    suspend fun write(maps: List<PlanInfo>) = withContext(Dispatchers.IO) {
        // Old rows are read before the transaction deletes them. Each new row takes the
        // lastSavedTimestamp of the last old row with the same link and a non-null timestamp, or
        // null if there is none.
        val allMaps = database.networkPlanDao().all()
        database.runInTransaction {
            database.networkPlanDao().deleteAll()
            maps.flatMap(PlanInfo::toPlanEntityList).map {
                it.copy(
                    lastSavedTimestamp = allMaps.filter { oldEntity ->
                        oldEntity.link == it.link && oldEntity.lastSavedTimestamp != null
                    }.map { oldEntity ->
                        oldEntity.lastSavedTimestamp!!
                    }.lastOrNull()
                )
            }.forEach {
                database.networkPlanDao().insert(it)
            }
        }
        return@withContext
    }

    /**
     * Removes rows one at a time in a single transaction and leaves cached files on disk.
     */
    suspend fun deleteAll() = withContext(Dispatchers.IO) {
        database.runInTransaction {
            database.networkPlanDao().all().forEach {
                database.networkPlanDao().delete(it)
            }
        }
    }

    suspend fun deleteAllFiles(location: String) = withContext(Dispatchers.IO) {
        val fileDir = File(location)
        if (!fileDir.exists()) return@withContext
        if (!fileDir.isDirectory) return@withContext
        // A failed recursive delete is tried once more, and the result of that retry is ignored.
        if (!fileDir.deleteRecursively()) fileDir.deleteRecursively()
        return@withContext
    }

    companion object {
        // Hex-encoded MD5 of the plan URL and timestamp, used as the cached PDF file name
        fun filenameFor(planUrl: String, planTimestamp: Long?): String {
            // A null timestamp adds no suffix, so URL "u" with null hashes "u" and with 5 hashes
            // "u?ts=5".
            val uniqueKey = planUrl + (planTimestamp?.let { "?ts=$it" } ?: "")
            return md5Hash(uniqueKey) + ".pdf"
        }
    }
}
