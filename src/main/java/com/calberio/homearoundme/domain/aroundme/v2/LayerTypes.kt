/*
 * Pairs each map layer type with its icon and description string, and maps model layers onto these
 * entries.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.feature.homearoundme.v2.MapLayer

enum class LayerTypes(@DrawableRes val drawable: Int, @StringRes val description: Int) {
    WALK(
        drawable = R.drawable.icon_map_layer_walk,
        description = R.string.proximity_v3_trip_options_map_info_walk
    ),
    BIKELANE(
        drawable = R.drawable.icon_map_layer_bike,
        description = R.string.proximity_v3_trip_options_map_info_bike_lanes
    ),
    ROADTRAFFIC(
        drawable = R.drawable.icon_map_layer_traffic,
        description = R.string.proximity_v3_trip_options_map_info_road_traffic
    );

    companion object {
        /**
         * The when has no else branch, so a new MapLayer value stops this from compiling until it
         * is mapped here; WALKRADIUS becomes WALK.
         */
        fun from(layer: MapLayer) = when(layer) {
            MapLayer.WALKRADIUS -> WALK
            MapLayer.ROADTRAFFIC -> ROADTRAFFIC
            MapLayer.BIKELANE -> BIKELANE
        }
    }
}
