/*
 * Lists the map layer sections with their title strings; INFO and ZONE both use the same map info
 * title.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import androidx.annotation.StringRes
import com.calberio.homearoundme.R

internal enum class LayerCategories(@StringRes val titleRes: Int) {
    STYLE(titleRes = R.string.proximity_v3_trip_options_map_type),
    INFO(titleRes = R.string.proximity_v3_trip_options_map_info),
    ZONE(titleRes = R.string.proximity_v3_trip_options_map_info)
}
