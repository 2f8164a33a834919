package com.calberio.model.core.data.journey

/**
 * What a journey sub-KPI measures, for the same journey made by car.
 */
enum class SubKpiType {
    CAR_CO2,
    CAR_PRICE
}
