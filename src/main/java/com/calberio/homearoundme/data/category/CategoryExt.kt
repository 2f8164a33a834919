/*
 * Translates each proximity filter Category into what the around-me screen needs: a transport
 * mode, a color and icon pair, and a label string. Each function is an exhaustive when with no
 * else branch, so adding a Category constant stops compilation until all three handle it.
 * Resources come from several modules: design colors, core drawables and strings, home-around-me
 * strings and one app drawable. Several categories share results, so these mappings cannot be
 * inverted to recover the category.
 */
package com.calberio.homearoundme.data.category

import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R as HomeAroundMeR
import com.calberio.model.core.data.layouts.ProximityFilters.Category
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R as AppR

/**
 * Returns null for categories that are not a transport mode, so callers must handle that case.
 */
fun Category.getCorrespondingMode(): Modes? = when (this) {
    // Public transport as a whole is represented by the bus mode, so it shares BUS with the BUS
    // category.
    Category.PUBLICTRANSPORT -> Modes.BUS
    Category.CARSHARING -> Modes.CARSHARING
    Category.BIKE -> Modes.BIKESHARING
    Category.PARK -> Modes.PARK
    Category.PARKANDRIDE -> Modes.PARKANDRIDE
    Category.RAPIDTRANSIT -> Modes.RAPIDTRANSIT
    Category.TRAIN_RAPIDTRANSIT -> Modes.TRAIN_RAPIDTRANSIT
    Category.TRAIN -> Modes.TRAIN
    Category.RAILSHUTTLE -> Modes.RAILSHUTTLE
    Category.FUNICULAR -> Modes.FUNICULAR
    Category.METRO -> Modes.METRO
    Category.TRAM -> Modes.TRAM
    Category.BUS -> Modes.BUS
    // Free-floating maps to SCOOTER, the same mode as the SCOOTER category.
    Category.FREEFLOATING -> Modes.SCOOTER
    Category.SCOOTER -> Modes.SCOOTER
    Category.KICKSCOOTER -> Modes.KICKSCOOTER
    Category.RIDESHARING -> Modes.RIDESHARING
    Category.SECUREBIKEPARK -> Modes.SECUREBIKEPARK
    Category.TOD -> Modes.TOD
    // Points of interest and places have no transport mode.
    Category.POINTOFINTEREST -> null
    Category.PLACE -> null
}

/**
 * Returns color resource first and icon resource second, for example BUS gives mode_bus paired
 * with ic_mode_bus_selectable.
 */
fun Category.getColorResAndIconRes(): Pair<Int, Int> = when (this) {
    Category.PUBLICTRANSPORT -> DesignR.color.mode_public_transport to R.drawable.ic_mode_public_transport_selectable
    Category.CARSHARING -> DesignR.color.mode_carsharingstation to R.drawable.ic_mode_carsharingstation
    Category.BIKE -> DesignR.color.mode_bike to R.drawable.ic_mode_bike_selectable
    Category.PARK -> DesignR.color.mode_park to R.drawable.ic_mode_park_selectable
    Category.PARKANDRIDE -> DesignR.color.mode_parkandride to R.drawable.ic_mode_parkandride_selectable
    // RAPIDTRANSIT and TRAIN_RAPIDTRANSIT share one icon and differ only by color, mode_rer versus
    // mode_train.
    Category.RAPIDTRANSIT -> DesignR.color.mode_rer to R.drawable.ic_mode_train_rapidtransit_selectable
    Category.TRAIN_RAPIDTRANSIT -> DesignR.color.mode_train to R.drawable.ic_mode_train_rapidtransit_selectable
    Category.TRAIN -> DesignR.color.mode_train to R.drawable.ic_mode_train
    // The rail shuttle icon is the only one taken from the app module's resources.
    Category.RAILSHUTTLE -> DesignR.color.mode_railshuttle to AppR.drawable.ic_mode_railshuttle
    Category.FUNICULAR -> DesignR.color.mode_funicular to R.drawable.ic_mode_funicular
    Category.METRO -> DesignR.color.mode_metro to R.drawable.ic_mode_metro_selectable
    Category.TRAM -> DesignR.color.mode_tramway to R.drawable.ic_mode_tram_selectable
    Category.BUS -> DesignR.color.mode_bus to R.drawable.ic_mode_bus_selectable
    // Free-floating reuses the scooter color and icon exactly.
    Category.FREEFLOATING -> DesignR.color.mode_scooter to R.drawable.ic_mode_scooter_selectable
    Category.SCOOTER -> DesignR.color.mode_scooter to R.drawable.ic_mode_scooter_selectable
    Category.KICKSCOOTER -> DesignR.color.mode_kickscooter to R.drawable.ic_mode_kickscooter_selectable
    Category.RIDESHARING -> DesignR.color.mode_ridesharing to R.drawable.ic_mode_ridesharing_selectable
    Category.SECUREBIKEPARK -> DesignR.color.mode_secure_bike_park to R.drawable.ic_mode_secure_bike_park
    Category.TOD -> DesignR.color.mode_tod to R.drawable.ic_mode_tod
    // The two place categories take their color from the core module rather than the design module
    // and share one icon.
    Category.POINTOFINTEREST -> R.color.poi_place to R.drawable.ic_mode_place_selectable
    Category.PLACE -> R.color.poi_place to R.drawable.ic_mode_place_selectable
}

/**
 * Returns the string resource used as a filter label; most come from the core module, a few from
 * the home-around-me module.
 */
fun Category.getNameRes(): Int {
    return when(this){
        Category.PUBLICTRANSPORT -> R.string.home_around_me_mode_filter_public_transport
        Category.CARSHARING -> R.string.home_around_me_mode_filter_carsharing
        Category.BIKE -> R.string.home_around_me_mode_filter_bike
        Category.PARK -> R.string.home_around_me_mode_filter_park
        Category.PARKANDRIDE -> R.string.home_around_me_mode_filter_parkandride
        Category.RAPIDTRANSIT -> HomeAroundMeR.string.home_around_me_mode_filter_rapid_transit
        Category.TRAIN_RAPIDTRANSIT -> HomeAroundMeR.string.home_around_me_mode_filter_train_rapid_transit
        Category.TRAIN -> R.string.home_around_me_mode_filter_train
        Category.RAILSHUTTLE -> R.string.home_around_me_mode_filter_railshuttle
        Category.FUNICULAR -> R.string.home_around_me_mode_filter_funicular
        Category.METRO -> R.string.home_around_me_mode_filter_metro
        Category.TRAM -> R.string.home_around_me_mode_filter_tram
        Category.BUS -> R.string.home_around_me_mode_filter_bus
        // Free-floating gets its own label even though its mode, color and icon match SCOOTER.
        Category.FREEFLOATING -> HomeAroundMeR.string.around_me_free_floating
        Category.SCOOTER -> R.string.mode_scooter
        Category.KICKSCOOTER -> R.string.mode_kickscooter
        Category.RIDESHARING -> R.string.mode_ride_sharing
        Category.SECUREBIKEPARK -> HomeAroundMeR.string.proximity_mode_securebikepark
        Category.TOD -> R.string.mode_tod
        // POINTOFINTEREST and PLACE share one label.
        Category.POINTOFINTEREST -> R.string.poi_places
        Category.PLACE -> R.string.poi_places
    }
}
