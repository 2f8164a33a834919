/*
 * Holds one departure schedule entry and makes it Parcelable so it can be passed in an Android
 * Parcel. createFromParcel must read fields in exactly the order writeToParcel writes them, or
 * every later field is read out of place.
 */
package com.`is`.android.domain.trip.results

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Schedule(val departureDateTime: Date? = null,
                         val departureWait: Int? = null,
                         val realTime: String? = null,
                         val info: String? = null,
                         val vehicleName: String? = null,
                         val routeDisplay: String? = null,
                         val platformLane: String? = null): Parcelable {

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule = with(parcel) {
            // The reads follow writeToParcel. For departureWait, one int is read as a flag, and a
            // second int is read as the value only when the flag is nonzero.
            Schedule(
                    departureDateTime = readSerializable() as Date?,//Date is a Serializable object
                    departureWait = if (readInt() == 0) null else readInt(),
                    realTime = readString(),
                    info = readString(),
                    vehicleName = readString(),
                    routeDisplay = readString(),
                    platformLane = readString()
            )
        }

        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }

    /**
     * No special contents such as file descriptors are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(departureDateTime)
        // A presence flag precedes the optional wait value
        if (departureWait == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(departureWait)
        }
        dest.writeString(realTime)
        dest.writeString(info)
        dest.writeString(vehicleName)
        dest.writeString(routeDisplay)
        dest.writeString(platformLane)
    }
}
