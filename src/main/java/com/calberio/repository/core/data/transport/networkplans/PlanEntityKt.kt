/*
 * Converts stored PlanEntity rows to and from PlanInfo. Each plan in a PlanInfo becomes one entity
 * that copies the category fields. A list of entities is rebuilt into a PlanInfo using the source,
 * name and code the caller passes in.
 */
@file:JvmName("PlanEntityKt")

package com.calberio.repository.core.data.transport.networkplans

import com.calberio.model.core.data.plans.PlanInfo

internal fun PlanEntity.toPlan(): PlanInfo.Plan {
    return PlanInfo.Plan(
        url = link,
        label = label,
        lastModifiedAt = lastModifiedAt,
        savedFileName = lastSavedTimestamp
            ?.let { LocalNetworkPlanDataSource.filenameFor(link, it.takeIf { ts -> ts != 0L }) },
        sizeInMb = sizeInMb
    )
}

internal fun PlanInfo.toPlanEntityList(): List<PlanEntity> = maps.map { plan ->
    PlanEntity(
        id = 0,
        label = plan.label,
        link = plan.url,
        lastModifiedAt = plan.lastModifiedAt,
        sizeInMb = plan.sizeInMb,
        source = source.toString(),
        categoryLabel = name,
        categoryCode = code
    )
}

internal fun List<PlanEntity>.toPlanInfo(source: PlanInfo.Source, name: String?, code: Int?) = PlanInfo(
    source = source,
    name = name,
    code = code,
    maps = map { it.toPlan() }
)
