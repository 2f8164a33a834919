/*
 * Holds the fields of one line as strings and makes them Parcelable, so the value can pass through
 * an Android Parcel. writeToParcel and createFromParcel must handle the eight fields in the same
 * order, because a Parcel stores them by position and not by name.
 */
package com.calberio.model.core.data.journey

import android.os.Parcel
import android.os.Parcelable

data class AvoidLine(
    val id: String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val imageName: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String
) : Parcelable {
    /**
     * Write order is id, operatorId, name, imageTimestamp, imageName, mode, lineColor,
     * lineTextColor; createFromParcel reads back in exactly this order, so moving or adding a
     * field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(operatorId)
        parcel.writeString(name)
        parcel.writeString(imageTimestamp)
        parcel.writeString(imageName)
        parcel.writeString(mode)
        parcel.writeString(lineColor)
        parcel.writeString(lineTextColor)
    }

    /**
     * Zero says the parcel holds no file descriptors, since every field is a String.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvoidLine> {
        override fun createFromParcel(parcel: Parcel): AvoidLine {
            // Only operatorId, imageTimestamp and imageName may come back null; a null read for
            // any other field throws NullPointerException at its !!.
            return AvoidLine(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AvoidLine?> {
            return arrayOfNulls(size)
        }
    }
}
