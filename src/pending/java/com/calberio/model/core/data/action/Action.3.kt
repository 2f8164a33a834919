package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.calberio.model.core.data.place.Poi
import java.util.Date

/**
 * Model representing an Action View
 */
sealed class Action {

    /**
     * Display level of the action: primary, secondary or tertiary.
     */
    enum class Type {
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    /**
     * An action that you can perform on an operator
     */
    sealed class Maas : Action() {
        abstract val labelRes: Int

        /**
         * Booking action for a car sharing vehicle
         *
         * @param type of action, this can be primary, secondary or even tertiary
         * @param enabled indicate if the action is enabled or disabled
         * @param labelRes text to display
         * @param brandId ID of the brand to select for booking
         * @param vehicleId ID of the vehicle to book
         * @param stationId ID of the station to use
         * @param poi Place of interest
         * @param taggingInfo tagging information
         * @param engineType engine type of the vehicle
         * @param quoteId ID of the quoted price
         */
        class BookThisCar(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val vehicleId: String,
            val stationId: String?,
            val poi: Poi? = null,
            val taggingInfo: TaggingInfo? = null,
            val engineType: String? = null,
            val quoteId: String? = null,
            var startDate: Date? = null,
            var endDate: Date? = null,
            var sopId: String? = null,
            var paymentMeansFallbackId: Int? = null,
            val vehicleName: String? = null,
            val vehiclePrice: Int? = null
        ) : Maas(), WithOperator, Parcelable {

            /**
             * No file descriptors are written, so no content flags are reported.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Equality compares every constructor property, including the mutable dates, sopId and
             * paymentMeansFallbackId, so an instance used as a hash key must not have those
             * changed while it is stored.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is BookThisCar) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (brandId != other.brandId) return false
                if (vehicleId != other.vehicleId) return false
                if (stationId != other.stationId) return false
                if (poi != other.poi) return false
                if (taggingInfo != other.taggingInfo) return false
                if (engineType != other.engineType) return false
                if (quoteId != other.quoteId) return false
                if (startDate != other.startDate) return false
                if (endDate != other.endDate) return false
                if (sopId != other.sopId) return false
                if (paymentMeansFallbackId != other.paymentMeansFallbackId) return false
                if (vehicleName != other.vehicleName) return false
                if (vehiclePrice != other.vehiclePrice) return false

                return true
            }

            /**
             * Uses the same properties as equals, so equal instances always share a hash; the
             * Boolean maps to 1 or 0 and each null field adds 0.
             */
            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + brandId.hashCode()
                result = 31 * result + vehicleId.hashCode()
                result = 31 * result + (stationId?.hashCode() ?: 0)
                result = 31 * result + (poi?.hashCode() ?: 0)
                result = 31 * result + (taggingInfo?.hashCode() ?: 0)
                result = 31 * result + (engineType?.hashCode() ?: 0)
                result = 31 * result + (quoteId?.hashCode() ?: 0)
                result = 31 * result + (startDate?.hashCode() ?: 0)
                result = 31 * result + (endDate?.hashCode() ?: 0)
                result = 31 * result + (sopId?.hashCode() ?: 0)
                result = 31 * result + (paymentMeansFallbackId?.hashCode() ?: 0)
                result = 31 * result + (vehicleName?.hashCode() ?: 0)
                result = 31 * result + (vehiclePrice?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "BookThisCar(type=$type, enabled=$enabled, labelRes=$labelRes, brandId=$brandId, vehicleId=$vehicleId, stationId=$stationId, poi=$poi, taggingInfo=$taggingInfo, engineType=$engineType, quoteId=$quoteId, startDate=$startDate, endDate=$endDate, sopId=$sopId, paymentMeansFallbackId=$paymentMeansFallbackId, vehicleName=$vehicleName, vehiclePrice=$vehiclePrice)"
            }

            /**
             * Booking is done inside the app, so this action never sends the user to another app.
             */
            override val willLeaveApp: Boolean
                get() = false

            /**
             * Fields are written in a fixed order that createFromParcel reads back field by field,
             * so any field added, removed or reordered here must change the creator in the same
             * way, or every later read is shifted.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The enum is written by name, so reordering constants keeps old parcels readable,
                // but renaming one makes valueOf throw when it is read back.
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(vehicleId)
                parcel.writeString(stationId)
                // A nullable Parcelable is prefixed by a presence flag, 0 for null and 1 followed
                // by its fields, because the creator must know whether to call Poi.CREATOR before
                // reading on.
                if (poi == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    taggingInfo.writeToParcel(parcel, flags)
                }
                parcel.writeString(engineType)
                parcel.writeString(quoteId)
                // Dates go through writeSerializable, which accepts null, so no presence flag is
                // needed; the creator casts the result back with as Date?.
                parcel.writeSerializable(startDate)
                parcel.writeSerializable(endDate)
                parcel.writeString(sopId)
                // Int has no null form in a Parcel, so a flag Int comes first: null is written as
                // the single value 0, and 42 as the two values 1 then 42.
                if (paymentMeansFallbackId == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The property is a var, so smart casting is not allowed and the value is
                    // asserted non-null after the check above.
                    parcel.writeInt(paymentMeansFallbackId!!)
                }
                parcel.writeString(vehicleName)
                if (vehiclePrice == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // vehiclePrice is a val, so the null check above smart casts it and no
                    // assertion is needed.
                    parcel.writeInt(vehiclePrice)
                }
            }

            /**
             * Reads must mirror writeToParcel exactly; brandId and vehicleId are asserted non-null
             * because they were written from non-null properties.
             */
            companion object CREATOR : Parcelable.Creator<BookThisCar> {
                override fun createFromParcel(parcel: Parcel): BookThisCar {
                    // Arguments are named and listed in the order they were written, since Kotlin
                    // evaluates them left to right and each one consumes the next values from the
                    // Parcel.
                    return BookThisCar(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                        vehicleId = parcel.readString()!!,
                        stationId = parcel.readString(),
                        poi = if (parcel.readInt() != 0) Poi.CREATOR.createFromParcel(parcel) else null,
                        taggingInfo = if (parcel.readInt() != 0) TaggingInfo.CREATOR.createFromParcel(parcel) else null,
                        engineType = parcel.readString(),
                        quoteId = parcel.readString(),
                        startDate = parcel.readSerializable() as Date?,
                        endDate = parcel.readSerializable() as Date?,
                        sopId = parcel.readString(),
                        paymentMeansFallbackId = if (parcel.readInt() != 0) parcel.readInt() else null,
                        vehicleName = parcel.readString(),
                        vehiclePrice = if (parcel.readInt() != 0) parcel.readInt() else null,
                    )
                }

                override fun newArray(size: Int): Array<BookThisCar?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Cancels a booking through its operator; it carries only the brand and booking IDs needed
         * for that.
         */
        class CancelBooking(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            override val brandId: String,
            val bookingId: String,
        ) : Maas(), WithOperator, Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Equality covers all five constructor properties, matching hashCode below.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CancelBooking) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (brandId != other.brandId) return false
                if (bookingId != other.bookingId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + brandId.hashCode()
                result = 31 * result + bookingId.hashCode()
                return result
            }

            override fun toString(): String {
                return "CancelBooking(type=$type, enabled=$enabled, labelRes=$labelRes, brandId=$brandId, bookingId=$bookingId)"
            }

            override val willLeaveApp: Boolean
                get() = false

            /**
             * Every field is non-null, so values are written directly with no presence flags, and
             * the creator reads them back in the same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                parcel.writeString(brandId)
                parcel.writeString(bookingId)
            }

            companion object CREATOR : Parcelable.Creator<CancelBooking> {
                override fun createFromParcel(parcel: Parcel): CancelBooking {
                    return CancelBooking(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        brandId = parcel.readString()!!,
                        bookingId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<CancelBooking?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Opens the car sharing form; unlike the booking actions it does not implement
         * WithOperator, so it has no brandId.
         */
        class CarSharingForm(
            override val type: Type,
            override val enabled: Boolean,
            @StringRes override val labelRes: Int,
            val poi: Poi?,
            val taggingInfo: TaggingInfo?,
        ) : Maas(), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CarSharingForm) return false

                if (type != other.type) return false
                if (enabled != other.enabled) return false
                if (labelRes != other.labelRes) return false
                if (poi != other.poi) return false
                if (taggingInfo != other.taggingInfo) return false

                return true
            }

            override fun hashCode(): Int {
                var result = type.hashCode()
                result = 31 * result + (if (enabled) 1 else 0)
                result = 31 * result + labelRes.hashCode()
                result = 31 * result + (poi?.hashCode() ?: 0)
                result = 31 * result + (taggingInfo?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "CarSharingForm(type=$type, enabled=$enabled, labelRes=$labelRes, poi=$poi, taggingInfo=$taggingInfo)"
            }

            override val willLeaveApp: Boolean
                get() = false

            /**
             * Poi and TaggingInfo each get a 0 or 1 presence flag before their fields, in the same
             * order the creator reads them.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeInt(if (enabled) 1 else 0)
                parcel.writeInt(labelRes)
                if (poi == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    poi.writeToParcel(parcel, flags)
                }
                if (taggingInfo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    taggingInfo.writeToParcel(parcel, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<CarSharingForm> {
                override fun createFromParcel(parcel: Parcel): CarSharingForm {
                    return CarSharingForm(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        poi = if (parcel.readInt() != 0) Poi.CREATOR.createFromParcel(parcel) else null,
                        taggingInfo = if (parcel.readInt() != 0) TaggingInfo.CREATOR.createFromParcel(parcel) else null,
                    )
                }

                override fun newArray(size: Int): Array<CarSharingForm?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A data class, so equals, hashCode and toString are generated; it is not Parcelable,
         * unlike the other Maas actions.
         */
        data class DisplayBookings(
            @StringRes override val labelRes: Int,
            override val type: Type,
            override val enabled: Boolean,
        ) : Maas() {
            override val willLeaveApp: Boolean = false
        }
    }
}
