/*
 * Holds one typed figure as a title, value and unit, with an optional sub-figure.
 */
package com.calberio.model.core.data.journey

data class Kpi(val type: KpiType, val title: String, val value: Double, val unit: String, val subKpi: SubKpi?)
