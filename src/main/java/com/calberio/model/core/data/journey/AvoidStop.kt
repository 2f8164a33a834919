/*
 * Makes a stop's id and name Parcelable by writing and reading both strings in a fixed order.
 */
package com.calberio.model.core.data.journey

import android.os.Parcel
import android.os.Parcelable

data class AvoidStop(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<AvoidStop> {
        override fun createFromParcel(parcel: Parcel): AvoidStop {
            // Reads id, then name, in the same order as writeToParcel; a null for either throws at
            // !!.
            return AvoidStop(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AvoidStop?> {
            return arrayOfNulls(size)
        }
    }
}
