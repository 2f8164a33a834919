package com.calberio.repository.core.data.transport.networkplans

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import java.io.File

/**
 * The network's maps (plans) and their files, downloaded and kept locally.
 */
interface NetworkPlanRepository {
    val maps: Store<Unit, Result<List<PlanInfo>>>

    val legacyMaps: Store<Unit, Result<List<PlanInfo>>>

    val mapFile: Store<MapFileQuery, Result<File>>

    suspend fun deleteAllMapsLocally(location: String)
}
