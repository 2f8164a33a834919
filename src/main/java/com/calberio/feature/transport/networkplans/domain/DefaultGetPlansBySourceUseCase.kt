/*
 * Streams network plans for one source from the repository's cached map store, asking it to
 * refresh, and turns each store response into a Result of NetworkPlan items. Data responses are
 * filtered by source and converted to group items, and a lone group is flattened into its plan
 * items. An error held inside the data passes through unchanged.
 */
package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultGetPlansBySourceUseCase(private val repo: NetworkPlanRepository) :
    GetPlansBySourceUseCase {

    fun List<PlanInfo>.performFilter(source: PlanInfo.Source): List<PlanInfo> {
        return filter { it.source == source }
    }

    override fun stream(source: PlanInfo.Source): Flow<Result<List<NetworkPlan>>> {
        // Loading emits an empty success list, so collectors see an empty state first. A store
        // error and a no-new-data response both become a single NoResult item.
        return repo.maps.stream(StoreRequest.cached(Unit, refresh = true)).map { response ->
            when (response) {
                is StoreResponse.Loading -> Result.Success(listOf())
                is StoreResponse.Data -> {
                    val value = response.value
                    val filtered: Result<List<PlanInfo>> = if (value !is Result.Error) {
                        Result.Success((value as Result.Success).data.performFilter(source))
                    } else {
                        value
                    }

                    val result: Result<List<NetworkPlan>> = if (filtered !is Result.Error) {
                        Result.Success((filtered as Result.Success).data.map { it.toGroupItem() })
                    } else {
                        filtered
                    }

                    // A single group is unwrapped into its plans
                    if (result is Result.Error || (result as Result.Success).data.size != 1) {
                        result
                    } else {
                        // For example, one matching PlanInfo whose group holds three maps emits
                        // three PlanItems. Zero or two groups are emitted as they are.
                        Result.Success((result.data.first() as NetworkPlan.GroupItem).maps.map { NetworkPlan.PlanItem(it) })
                    }

                }
                is StoreResponse.Error, is StoreResponse.NoNewData -> Result.Success(listOf(NetworkPlan.NoResult))
            }
        }
    }

}
