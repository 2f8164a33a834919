/*
 * Lists the map display styles a user can pick, each with a drawable and a string resource for its
 * picker entry, and converts the model's MapStyle into the matching entry.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.feature.homearoundme.v2.MapStyle

enum class StyleTypes(
    @DrawableRes val drawable: Int,
    @StringRes val description: Int,
) {
    PLAN(
        R.drawable.icon_map_type_default,
        R.string.proximity_v3_trip_options_map_type_default,
    ),
    SATELLITE(
        R.drawable.icon_map_type_satellite,
        R.string.proximity_v3_trip_options_map_type_satellite,
    );

    companion object {

        /**
         * DEFAULT maps to PLAN. The when is exhaustive, so a new MapStyle value must be mapped
         * here before the code compiles.
         */
        fun from(style: MapStyle): StyleTypes {
            return when (style) {
                MapStyle.DEFAULT -> PLAN
                MapStyle.SATELLITE -> SATELLITE
            }
        }
    }
}
