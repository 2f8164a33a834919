/*
 * Parcelable stop of the origin-destination chooser, written as id then name; createFromParcel
 * must read the two strings in that same order, since a parcel carries no field names.
 */
package com.calberio.android.eticketing.ui.od

import android.os.Parcel
import android.os.Parcelable

/**
 * One stop of the origin-destination chooser: its id and the name shown.
 */
data class ODItemElement(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ODItemElement> {
        override fun createFromParcel(parcel: Parcel): ODItemElement {
            // Both reads are asserted non-null, matching the non-null id and name that
            // writeToParcel writes.
            return ODItemElement(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ODItemElement?> {
            return arrayOfNulls(size)
        }
    }
}
