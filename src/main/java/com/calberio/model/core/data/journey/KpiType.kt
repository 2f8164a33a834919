package com.calberio.model.core.data.journey

/**
 * What a journey KPI measures.
 */
enum class KpiType {
    NUMBER,
    COST,
    CO2
}
