/*
 * Defines a closed set of map point kinds, each an immutable data class holding a string id, a
 * LatLng position and a nullable brand id. Because the class is sealed, a `when` over a Point can
 * be exhaustive without an else branch, and adding a subtype breaks such expressions until they
 * handle it. Data classes compare by value, so two points with equal fields are equal and hash
 * alike.
 */
package com.calberio.model.core.data.point

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.PointOfInterestSubCategory
import com.calberio.model.core.data.transport.Modes

sealed class Point {
    /**
     * Only property shared by every subtype, so code holding a plain Point reads it without
     * casting; any subtype may carry null here.
     */
    abstract val brandId: String?

    data class BikePark(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class BikeRentalAgency(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class BikeSharingStation(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class CarSharingStation(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class ChargingStation(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    /**
     * Besides id and position, this subtype carries a Modes value, which also takes part in
     * equality.
     */
    data class ClusteredLineStopPoint(
        val id: String,
        val latLng: LatLng,
        val mode: Modes,
        override val brandId: String?,
    ) : Point()

    data class DisruptionPlace(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    /**
     * Here mode comes after brandId, unlike ClusteredLineStopPoint and StopArea, so positional
     * constructor calls must follow this order.
     */
    data class FreeFloatingVehicle(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
        val mode: Modes,
    ) : Point()

    data class KickScooterStation(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class Park(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class ParkAndRide(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    /**
     * The subcategory is part of equality, so same id and position with another subcategory is a
     * different point.
     */
    data class PointOfInterest(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
        val subCategory: PointOfInterestSubCategory,
    ) : Point()

    data class PointOfSale(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class RideSharingAd(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class RideSharingPark(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class RideSharingStation(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    data class SecureBikePark(
        val id: String,
        val latLng: LatLng,
        override val brandId: String?,
    ) : Point()

    /**
     * Same shape as StopPoint, yet the Modes property is named mode here and modes there, which
     * matters for named arguments and property access.
     */
    data class StopArea(
        val id: String,
        val latLng: LatLng,
        val mode: Modes,
        val modeImageName: String?,
        override val brandId: String?,
    ) : Point()

    data class StopPoint(
        val id: String,
        val latLng: LatLng,
        val modes: Modes,
        val modeImageName: String?,
        override val brandId: String?,
    ) : Point()
}
