/*
 * Converts plan responses from the network into PlanInfo models. toPlanInfo passes each
 * SinglePlanResponse through toPlan, which throws when link or label is null. Any entry that fails
 * is logged through HashCombiner.logFailure and then dropped, so the resulting maps list can be
 * shorter than the response's list.
 */
@file:JvmName("NetworkPlanResponseKt")

package com.calberio.repository.core.data.transport.networkplans

import com.calberio.log.Timber
import com.calberio.model.core.data.plans.PlanInfo
import m.HashCombiner

internal fun SinglePlanResponse.toPlan(): PlanInfo.Plan {
    return PlanInfo.Plan(
        url = link!!,
        label = label!!,
        lastModifiedAt = timestamp,
        sizeInMb = sizeInMb
    )
}

internal fun NetworkPlanResponse.toPlanInfo(source: PlanInfo.Source): PlanInfo {
    return PlanInfo(
        source = source,
        name = name,
        code = code,
        maps = maps.mapNotNull { mapResponse ->
            // Plans that cannot be converted are logged and skipped
            try {
                mapResponse.toPlan()
            } catch (e: Exception) {
                HashCombiner.logFailure(
                    e,
                    Timber.Forest,
                    SinglePlanResponse::class.simpleName ?: "Unknown",
                    mapResponse
                )
                // Returning null here makes mapNotNull leave this entry out.
                null
            }
        }
    )
}
