package com.calberio.feature.transport.networkplans.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.plans.PlanInfo
import kotlinx.coroutines.flow.Flow

/**
 * The plans of one source, as groups, or as the plans themselves when the source has one group.
 */
interface GetPlansBySourceUseCase {
    fun stream(source: PlanInfo.Source): Flow<Result<List<NetworkPlan>>>
}

/**
 * Every Plan is tagged with the parent PlanInfo code, so a plan can be traced back to its group
 * after flattening.
 */
fun PlanInfo.toGroupItem() = NetworkPlan.GroupItem(
    name = name,
    code = code,
    maps = maps.map { plan ->
        Plan(
            url = plan.url,
            label = plan.label,
            lastModifiedAt = plan.lastModifiedAt,
            sizeInMb = plan.sizeInMb,
            savedFileName = plan.savedFileName,
            parentCode = code
        )
    }
)
