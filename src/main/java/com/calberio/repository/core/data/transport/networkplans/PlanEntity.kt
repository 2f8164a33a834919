/*
 * Flat stored record of one plan, which also carries its category label, category code and source.
 */
package com.calberio.repository.core.data.transport.networkplans

data class PlanEntity(
    val id: Int,
    val label: String,
    val link: String,
    val lastModifiedAt: Long? = null,
    val sizeInMb: Double? = null,
    val source: String? = null,
    val categoryLabel: String? = null,
    val categoryCode: Int? = null,
    val lastSavedTimestamp: Long? = null
)
