package com.calberio.model.core.data.serveractionsviews

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Context of an item's details.
 */
sealed class ItemDetailContext : Parcelable {

    /**
     * [ItemDetailContext] of an item from a [Place].
     *
     * @property placeItemId id of the place item.
     * @property id id of the place.
     * @property vehicle type of vehicle.
     */
    @Parcelize
    data class Place(val placeItemId: String, val id: String, val vehicle: Vehicle) : ItemDetailContext() {

        /**
         * Vehicle kinds a Place item can hold. This type is separate from Form.Vehicle, so a value
         * of one cannot be passed where the other is expected. Parcelize writes the constant's
         * name, so renaming a constant stops parcels written with the old name from being read
         * back.
         */
        enum class Vehicle { CAR, BIKE, KICK_SCOOTER }
    }

    /**
     * [ItemDetailContext] of an item providing a lock code.
     *
     * @property brandId id of the brand providing the lock code.
     * @property vehicleName name of the vehicle.
     */
    @Parcelize
    data class LockCode(private val brandId: String, private val vehicleName: String) : ItemDetailContext()

    /**
     * [ItemDetailContext] of an item providing an unlock code.
     *
     * @property brandId id of the brand providing the unlock code.
     * @property vehicleName name of the vehicle.
     */
    @Parcelize
    data class UnlockCode(private val brandId: String, private val vehicleName: String) : ItemDetailContext()

    /**
     * [ItemDetailContext] of an item providing a [CarSharingStation].
     *
     * @property id id of the car sharing station.
     * @property startDate start date.
     * @property endDate end date.
     */
    @Parcelize
    data class CarSharingStation(private val id: String, val startDate: Date, val endDate: Date) : ItemDetailContext()

    /**
     * [ItemDetailContext] of an item providing a return code.
     *
     * @property brandId id of the brand providing the return code.
     */
    @Parcelize
    data class ReturnCode(private val brandId: String) : ItemDetailContext()

    /**
     * [ItemDetailContext] of an item providing a booking number.
     *
     * @property bookingId booking number.
     * @property brandId id of the brand providing the booking number.
     */
    @Parcelize
    data class Booking(private val bookingId: String, private val brandId: String) : ItemDetailContext()

    /**
     * [ItemDetailContext] of an item providing a car or taxi form.
     *
     * @property id id of the [Form].
     * @property vehicle type of vehicle.
     */
    @Parcelize
    data class Form(val id: String, val vehicle: Vehicle) : ItemDetailContext() {

        /**
         * Form vehicles are only CAR or TAXI; BIKE and KICK_SCOOTER exist only in Place.Vehicle. A
         * CAR here is not interchangeable with Place.Vehicle.CAR.
         */
        enum class Vehicle { CAR, TAXI }
    }

    /**
     * [ItemDetailContext] of an item providing an authorization code.
     *
     * @property brandId id of the brand providing the authorization code.
     */
    @Parcelize
    data class AuthCode(private val brandId: String) : ItemDetailContext()
}
