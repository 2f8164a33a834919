/*
 * Parcelable record of three optional strings and two ints, written to and read from the Parcel by
 * hand instead of being generated.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.vtc

import android.os.Parcel
import android.os.Parcelable

data class VtcInfo(val operatorid: String? = null,
                   val serviceName: String? = null,
                   val waitingTime: Int = 0,
                   val bookingLink: String? = null,
                   val nbSeats: Int = 0) : Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them; swapping either side would put
     * serviceName into operatorid.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorid)
        parcel.writeString(serviceName)
        // Ints cannot be null, so unset counts travel as their default 0.
        parcel.writeInt(waitingTime)
        parcel.writeString(bookingLink)
        parcel.writeInt(nbSeats)
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Android looks up the CREATOR object by name to rebuild VtcInfo instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VtcInfo> {
        override fun createFromParcel(parcel: Parcel): VtcInfo {
            return VtcInfo(parcel)
        }

        override fun newArray(size: Int): Array<VtcInfo?> {
            return arrayOfNulls(size)
        }
    }
}
