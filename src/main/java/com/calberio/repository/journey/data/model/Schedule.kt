/*
 * Holds one departure's time, wait and display texts, and makes it Parcelable so it can cross
 * Android parcels. writeToParcel and CREATOR must keep the same field order. An extension reads
 * the realTime name as a status.
 */
package com.calberio.repository.journey.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Represents a schedule.
 */
data class Schedule(
    val departureDateTime: Date? = null,
    val departureWait: Int? = null,
    val realTime: String? = null,
    val info: String? = null,
    val vehicleName: String? = null,
    val routeDisplay: String? = null,
    val platformLane: String? = null
) : Parcelable {

    /**
     * Writes the date as a serializable, then the wait, then the five strings. createFromParcel
     * must read them back in exactly this order, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(departureDateTime)
        // A presence flag precedes the optional wait value
        val departureWait = departureWait
        // A null wait writes only 0. A wait of 5 writes 1 and then 5, so the reader takes the
        // second int only after a nonzero flag.
        if (departureWait == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departureWait)
        }
        parcel.writeString(realTime)
        parcel.writeString(info)
        parcel.writeString(vehicleName)
        parcel.writeString(routeDisplay)
        parcel.writeString(platformLane)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            // Kotlin evaluates these arguments left to right, which matches the write order: date,
            // wait flag and value, then realTime, info, vehicleName, routeDisplay and
            // platformLane.
            return Schedule(
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}

/** The schedule's real-time state, carried by name in realTime; none or an unknown name reads as theoretic. */
fun Schedule.realTimeStatus(): com.calberio.model.core.data.place.RealTimeStatus =
    com.calberio.model.core.data.place.RealTimeStatus.values().firstOrNull { it.name == realTime }
        ?: com.calberio.model.core.data.place.RealTimeStatus.THEORETIC
