/*
 * Holds a display string and a count, exposed to Gson through @Expose, and writes them to and from
 * an Android Parcel so the value can pass between components.
 */
package com.`is`.android.domain.schedules.timesheet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class DestinationDisplay(
    @Expose
    var display: String? = null,
    @Expose
    var count: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationDisplay> = object : Parcelable.Creator<DestinationDisplay> {
            // Reads the string first and then the int, the order writeToParcel wrote them in.
            override fun createFromParcel(parcel: Parcel) = DestinationDisplay(parcel.readString(), parcel.readInt())
            override fun newArray(size: Int): Array<DestinationDisplay?> = arrayOfNulls(size)
        }
    }
}
