package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Poi

sealed class Action {

    abstract val type: Type

    abstract val enabled: Boolean

    abstract val labelRes: Int

    abstract val willLeaveApp: Boolean

    enum class Type {
        PRIMARY, SECONDARY, TERTIARY
    }

    companion object

    /**
     * Each subclass writes and reads its fields in one fixed order; createFromParcel must read
     * exactly that order, or later fields are read from the wrong bytes.
     */
    sealed class Core : Action() {
        data class CarStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val date: String?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {
            /**
             * These detail-view actions are handled inside the app, so willLeaveApp is always
             * false.
             */
            override val willLeaveApp
                get() = false

            /**
             * No file descriptors are written, so the content flags are 0.
             */
            override fun describeContents() = 0

            /**
             * Field order here is mirrored by CREATOR.createFromParcel below; adding, removing or
             * reordering a field must change both sides together.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                // A nullable Poi is written as an int flag, 1 then the Poi's own fields, or 0
                // alone; the reader checks the flag before calling Poi.CREATOR.
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                // writeString accepts null, so date needs no presence flag; readString returns it
                // as null again.
                dest.writeString(date)
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            /**
             * Named CREATOR so the Android Parcelable machinery can find it as the static CREATOR
             * field.
             */
            companion object CREATOR : Parcelable.Creator<CarStationDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    CarStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            // Reads the presence flag written before the Poi; 0 means nothing else
                            // was written for this field.
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        date = parcel.readString(),
                        taggingInfo = parcel.readInt().let {
                            // Same flag scheme as poi, with the test inverted: nonzero means a
                            // TaggingInfo follows.
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                /**
                 * Returns an array of nulls of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int) = arrayOfNulls<CarStationDetailedView>(size)
            }
        }

        /**
         * Same layout as CarStationDetailedView without date: type, enabled, labelRes, placeId,
         * brandId, poi flag and body, taggingInfo flag and body.
         */
        data class BikeStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {

            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<BikeStationDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    BikeStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        taggingInfo = parcel.readInt().let {
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<BikeStationDetailedView>(size)
            }
        }

        /**
         * Same field layout and order as CarStationDetailedView, so both classes produce the same
         * bytes for the same values; each is still read back only through its own CREATOR.
         */
        data class CarSharingStationMapDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                override val brandId: String,
                val poi: Poi?,
                val date: String?,
                val taggingInfo: TaggingInfo?
        ) : Core(), Parcelable, WithOperator {

            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                dest.writeString(brandId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                dest.writeString(date)
                taggingInfo?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
            }

            companion object CREATOR : Parcelable.Creator<CarSharingStationMapDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    CarSharingStationMapDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        brandId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            if (it != 0) Poi.CREATOR.createFromParcel(parcel)
                            else null
                        },
                        date = parcel.readString(),
                        taggingInfo = parcel.readInt().let {
                            if (it != 0) TaggingInfo.CREATOR.createFromParcel(parcel)
                            else null
                        }
                    )

                override fun newArray(size: Int) = arrayOfNulls<CarSharingStationMapDetailedView>(size)
            }
        }

        /**
         * Has no brandId or taggingInfo and does not implement WithOperator; layout is type,
         * enabled, labelRes, placeId, poi flag and body, date.
         */
        data class ChargingStationDetailedView(
                override val type: Type,
                override val enabled: Boolean,
                override val labelRes: Int,
                val placeId: String,
                val poi: Poi?,
                val date: String?
        ) : Core(), Parcelable {
            override val willLeaveApp
                get() = false

            override fun describeContents() = 0

            /**
             * Reads in the order writeToParcel below writes: there is no brandId between placeId
             * and the poi flag.
             */
            companion object CREATOR : Parcelable.Creator<ChargingStationDetailedView> {
                override fun createFromParcel(parcel: Parcel) =
                    ChargingStationDetailedView(
                        type = Type.valueOf(parcel.readString()!!),
                        enabled = parcel.readInt() != 0,
                        labelRes = parcel.readInt(),
                        placeId = parcel.readString()!!,
                        poi = parcel.readInt().let {
                            if (it == 0) null
                            else Poi.CREATOR.createFromParcel(parcel)
                        },
                        date = parcel.readString()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ChargingStationDetailedView>(size)
            }

            /**
             * Must stay in step with CREATOR above even though it is declared after it; inserting
             * a field here alone shifts every later read.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type.name)
                dest.writeInt(if (enabled) 1 else 0)
                dest.writeInt(labelRes)
                dest.writeString(placeId)
                poi?.let {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                } ?: run {
                    dest.writeInt(0)
                }
                dest.writeString(date)
            }
        }

    }

}
