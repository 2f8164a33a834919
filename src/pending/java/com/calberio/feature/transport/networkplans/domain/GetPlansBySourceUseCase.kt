package com.calberio.feature.transport.networkplans.domain

import com.calberio.model.core.data.plans.PlanInfo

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
            planLabel = plan.label,
            lastModifiedAt = plan.lastModifiedAt,
            sizeInMb = plan.sizeInMb,
            savedFileName = plan.savedFileName,
            code = code
        )
    }
)
