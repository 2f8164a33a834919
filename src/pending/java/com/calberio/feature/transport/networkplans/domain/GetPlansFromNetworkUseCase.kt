package com.calberio.feature.transport.networkplans.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns the legacy plan catalogue into a flat list of PlanItems, one per map across all PlanInfo
 * entries.
 */
class GetPlansFromNetworkUseCase(private val repo: NetworkPlanRepository) {
    operator fun invoke(): Flow<Result<List<NetworkPlan>>> {
        // refresh = true emits any cached value first and then fetches from the network, so
        // collectors can get more than one Data emission.
        return repo.legacyMaps.stream(StoreRequest.cached(Unit, refresh = true))
            .map { storeResponse ->
                when (storeResponse) {
                    // Errors from the repository are passed on unchanged
                    is StoreResponse.Data -> when (val output = storeResponse.value) {
                        is Result.Success -> {
                            // Logs the whole payload at debug level on every successful emission.
                            Timber.d("data : ${output.data}")
                            // Store NoNewData and Error both surface as a one-item NoResult list,
                            // Loading as an empty list, so the UI can tell "waiting" from "nothing
                            // found".
                            Result.Success(
                                output.data.map { planInfo ->
                                    planInfo.maps.map { plan ->
                                        NetworkPlan.PlanItem(
                                            Plan(
                                                url = plan.url,
                                                label = plan.label,
                                                lastModifiedAt = plan.lastModifiedAt,
                                                sizeInMb = plan.sizeInMb,
                                                savedFileName = plan.savedFileName,
                                                parentCode = planInfo.code
                                            )
                                        )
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
}
