/*
 * Fetches the file for one plan at a given location from the repository's map-file store, and runs
 * the lookup on the IO dispatcher.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.MapFileQuery
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPlanDataUseCase(private val repo: NetworkPlanRepository) {

    suspend operator fun invoke(location: String, plan: PlanInfo.Plan): Result<File> = withContext(Dispatchers.IO) {
        // Any Throwable raised by the store lookup is returned as Result.Error rather than thrown,
        // so callers only need to inspect the Result.
        try {
            repo.mapFile.get(MapFileQuery(location, plan))
        } catch (e: Throwable) {
            Result.Error(e)
        }
    }


}
