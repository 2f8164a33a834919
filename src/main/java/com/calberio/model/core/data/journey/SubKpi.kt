/*
 * Holds a typed numeric value that a Kpi can carry.
 */
package com.calberio.model.core.data.journey

data class SubKpi(val type: SubKpiType, val value: Double)
