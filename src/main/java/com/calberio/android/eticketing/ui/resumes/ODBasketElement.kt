/*
 * A parcelable id and name pair used for an origin or destination. It is written as two strings
 * and read back in the same order, and reading fails through !! if either string was null.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Parcel
import android.os.Parcelable

data class ODBasketElement(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ODBasketElement> {
        override fun createFromParcel(parcel: Parcel): ODBasketElement {
            return ODBasketElement(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ODBasketElement?> {
            return arrayOfNulls(size)
        }
    }
}
