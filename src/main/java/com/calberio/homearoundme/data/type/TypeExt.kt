/*
 * Maps each ProximityFilters.Type subtype to three Android resource ids: a color, an icon drawable
 * and a label string. Each function returns a `when` over the subtypes with no `else` branch, so a
 * new subtype will not compile until it gets a branch in all three functions. The ids come from
 * four resource classes (design, core, this module and IsR), and several subtypes share the same
 * icon or label. The three functions are independent and can be called in any order.
 */
package com.calberio.homearoundme.data.type

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.homearoundme.R as HomeR
import com.calberio.model.core.data.layouts.ProximityFilters
import com.`is`.android.R as IsR

@ColorRes
fun ProximityFilters.Type.getColorRes(): Int? {
    // Most colors come from the design module's `mode_` colors. PointOfSale uses a design `poi_`
    // color, and PointOfInterest is the only branch that takes its color from the core module.
    // FreeFloatingVehicle reuses the plain bike color.
    return when (this) {
        is ProximityFilters.Type.StopArea -> null
        is ProximityFilters.Type.StopPoint -> null
        is ProximityFilters.Type.ClusteredLineStopPoint -> null
        is ProximityFilters.Type.CarSharingStation -> DesignR.color.mode_carsharingstation
        is ProximityFilters.Type.Park -> DesignR.color.mode_park
        is ProximityFilters.Type.ParkAndRide -> DesignR.color.mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> DesignR.color.mode_ridesharing_park
        is ProximityFilters.Type.FreeFloatingVehicle -> DesignR.color.mode_bike
        is ProximityFilters.Type.BikePark -> DesignR.color.mode_bike_park
        is ProximityFilters.Type.BikeSharingStation -> DesignR.color.mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> DesignR.color.mode_kickscooter
        is ProximityFilters.Type.SecureBikePark -> DesignR.color.mode_secure_bike_park
        is ProximityFilters.Type.BikeRentalAgency -> DesignR.color.mode_bike_rental_agency
        is ProximityFilters.Type.RideSharingStation -> DesignR.color.mode_ridesharingstation
        is ProximityFilters.Type.PointOfSale -> DesignR.color.poi_point_of_sale
        is ProximityFilters.Type.DisruptionPlace -> null
        is ProximityFilters.Type.RideSharingAd -> DesignR.color.mode_ridesharing
        is ProximityFilters.Type.ChargingStation -> DesignR.color.mode_charging_station
        is ProximityFilters.Type.TodZone -> DesignR.color.mode_tod
        is ProximityFilters.Type.PointOfInterest -> CoreR.color.poi_place
    }
}

/**
 * Unlike getColorRes, this never returns null: every subtype has an icon.
 */
@DrawableRes
fun ProximityFilters.Type.getIconRes(): Int {
    // StopArea, StopPoint and ClusteredLineStopPoint share one stop-area icon from IsR.
    // ChargingStation reuses the car-sharing station icon. RideSharingAd is the only other branch
    // that takes its icon from IsR. The remaining branches use core drawables.
    return when (this) {
        is ProximityFilters.Type.StopArea -> IsR.drawable.ic_stoparea
        is ProximityFilters.Type.StopPoint -> IsR.drawable.ic_stoparea
        is ProximityFilters.Type.ClusteredLineStopPoint -> IsR.drawable.ic_stoparea
        is ProximityFilters.Type.CarSharingStation -> CoreR.drawable.ic_mode_carsharingstation
        is ProximityFilters.Type.Park -> CoreR.drawable.ic_mode_park
        is ProximityFilters.Type.ParkAndRide -> CoreR.drawable.ic_mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> CoreR.drawable.ic_mode_ride_sharing_park
        is ProximityFilters.Type.FreeFloatingVehicle -> CoreR.drawable.ic_mode_bike
        is ProximityFilters.Type.BikePark -> CoreR.drawable.ic_mode_bike_park
        is ProximityFilters.Type.BikeSharingStation -> CoreR.drawable.ic_mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> CoreR.drawable.ic_kickscooter_station
        is ProximityFilters.Type.SecureBikePark -> CoreR.drawable.ic_mode_secure_bike_park
        is ProximityFilters.Type.BikeRentalAgency -> CoreR.drawable.ic_mode_bike_rental_agency
        is ProximityFilters.Type.RideSharingStation -> CoreR.drawable.ic_mode_ridesharing_station
        is ProximityFilters.Type.PointOfSale -> CoreR.drawable.ic_point_of_sale_black_24dp
        is ProximityFilters.Type.DisruptionPlace -> CoreR.drawable.ic_medium_construction
        is ProximityFilters.Type.RideSharingAd -> IsR.drawable.ic_ridesharing_car
        is ProximityFilters.Type.ChargingStation -> CoreR.drawable.ic_mode_carsharingstation
        is ProximityFilters.Type.TodZone -> CoreR.drawable.ic_mode_tod
        is ProximityFilters.Type.PointOfInterest -> CoreR.drawable.ic_mode_place
    }
}

/**
 * Returns a non-null label id for every subtype, for use wherever a filter type's name is shown as
 * text.
 */
@StringRes
fun ProximityFilters.Type.getNameRes(): Int {
    // The three stop subtypes share one label, just as they share an icon. Most labels come from
    // this module's `proximity_mode_` strings. The exceptions are FreeFloatingVehicle, which uses
    // an `around_me_` string, and ChargingStation and PointOfInterest, whose labels come from the
    // core module.
    return when (this) {
        is ProximityFilters.Type.StopArea -> HomeR.string.proximity_mode_stoparea
        is ProximityFilters.Type.StopPoint -> HomeR.string.proximity_mode_stoparea
        is ProximityFilters.Type.ClusteredLineStopPoint -> HomeR.string.proximity_mode_stoparea
        is ProximityFilters.Type.CarSharingStation -> HomeR.string.proximity_mode_carsharing
        is ProximityFilters.Type.Park -> HomeR.string.proximity_mode_park
        is ProximityFilters.Type.ParkAndRide -> HomeR.string.proximity_mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> HomeR.string.proximity_mode_ridesharingpark
        is ProximityFilters.Type.FreeFloatingVehicle -> HomeR.string.around_me_free_floating
        is ProximityFilters.Type.BikePark -> HomeR.string.proximity_mode_bikepark
        is ProximityFilters.Type.BikeSharingStation -> HomeR.string.proximity_mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> HomeR.string.proximity_mode_kickscooter
        is ProximityFilters.Type.SecureBikePark -> HomeR.string.proximity_mode_securebikepark
        is ProximityFilters.Type.BikeRentalAgency -> HomeR.string.proximity_mode_bikerentalagency
        is ProximityFilters.Type.RideSharingStation -> HomeR.string.proximity_mode_ridesharingstation
        is ProximityFilters.Type.PointOfSale -> HomeR.string.proximity_mode_pointofsale
        is ProximityFilters.Type.DisruptionPlace -> HomeR.string.proximity_mode_constructions
        is ProximityFilters.Type.RideSharingAd -> HomeR.string.proximity_mode_ridesharing
        is ProximityFilters.Type.ChargingStation -> CoreR.string.mode_charging_station
        is ProximityFilters.Type.TodZone -> HomeR.string.proximity_mode_tod
        is ProximityFilters.Type.PointOfInterest -> CoreR.string.poi_places
    }
}
