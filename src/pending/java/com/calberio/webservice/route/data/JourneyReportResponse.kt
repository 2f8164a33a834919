package com.calberio.webservice.route.data

import com.calberio.model.core.data.journey.Kpi
import com.calberio.model.core.data.journey.KpiType
import com.calberio.model.core.data.journey.SubKpi
import com.calberio.model.core.data.journey.SubKpiType
import java.io.IOException

/**
 * An unknown type string throws IOException instead of mapping to a default KpiType.
 */
private fun String.toKpiType(): KpiType {
  return when (this) {
    "KPI_TYPE_NUMBER" -> KpiType.NUMBER
    "KPI_TYPE_COST" -> KpiType.COST
    "KPI_TYPE_CO2" -> KpiType.CO2
    else -> throw IOException()
  }
}

/**
 * Any null type, title, value or unit throws here, so callers get an exception rather than a
 * partially filled Kpi.
 */
fun KpiResponse.toModel(): Kpi = Kpi(
  type = type!!.toKpiType(),
  title = title!!,
  value = value!!,
  unit = unit!!,
  // Sub KPIs that fail to map are logged and skipped; only the first valid one is kept
  subKpi = subKpi.mapNotNullCatching { response ->
    SubKpi(
      type = response.type!!.toSubKpiType(),
      value = response.value!!
    )
  }.firstOrNull(),
)

/**
 * Only the two car sub-KPI types are accepted; any other string throws, which drops that sub-KPI.
 */
private fun String.toSubKpiType(): SubKpiType {
  return when (this) {
    "KPI_TYPE_CAR_CO2" -> SubKpiType.CAR_CO2
    "KPI_TYPE_CAR_COST" -> SubKpiType.CAR_PRICE
    else -> throw IOException()
  }
}
