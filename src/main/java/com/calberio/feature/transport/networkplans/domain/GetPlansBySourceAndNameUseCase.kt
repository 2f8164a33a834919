/*
 * Streams the cached list from the repository's maps store, keeps only entries with the given
 * source and name, and flattens their plans into plan items. Each store response becomes a Result:
 * data passes through the filter, loading becomes an empty success, and no new data or a store
 * error becomes a single NoResult entry.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPlansBySourceAndNameUseCase(private val repo: NetworkPlanRepository) {
    fun stream(source: PlanInfo.Source, name: String?): Flow<Result<List<NetworkPlan>>> {
        // With refresh = false, Store does not force a network fetch and can answer from what it
        // already holds.
        return repo.maps.stream(StoreRequest.cached(Unit, refresh = false))
            .map { storeResponse ->
                when (storeResponse) {
                    // Errors from the repository are passed on unchanged
                    is StoreResponse.Data -> when (val output = storeResponse.value) {
                        is Result.Success -> {
                            // Each match becomes a group through toGroupItem, which sets every
                            // plan's parentCode to the entry's code. For example, matches with 2
                            // and 3 plans give 5 PlanItems in list order.
                            Result.Success(
                                output.data.performFilter(source, name).map { planInfo ->
                                    planInfo.toGroupItem().maps.map { plan ->
                                        NetworkPlan.PlanItem(plan)
                                    }
                                }.flatten()
                            )
                        }
                        is Result.Error -> output
                    }

                    is StoreResponse.NoNewData -> Result.Success(listOf<NetworkPlan>(NetworkPlan.NoResult))
                    is StoreResponse.Loading -> Result.Success(emptyList<NetworkPlan>())
                    is StoreResponse.Error -> Result.Success(listOf<NetworkPlan>(NetworkPlan.NoResult))
                }
            }
    }

    /**
     * Uses exact equality on both fields. A null name is compared the same way, so it matches only
     * entries whose name is also null.
     */
    private fun List<PlanInfo>.performFilter(
        source: PlanInfo.Source,
        name: String?,
    ) = filter { planInfo ->
        planInfo.name == name && planInfo.source == source
    }
}
