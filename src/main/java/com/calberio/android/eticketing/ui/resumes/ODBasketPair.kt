/*
 * Parcels a basket item's origin and destination by delegating each end to ODBasketElement,
 * writing origin before destination; createFromParcel must read them back in the same order, or
 * the two stops would be swapped.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Parcel
import android.os.Parcelable

/**
 * The origin and destination of a basket item; parcelled as origin then destination.
 */
data class ODBasketPair(val origin: ODBasketElement, val destination: ODBasketElement) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        origin.writeToParcel(dest, flags)
        destination.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ODBasketPair> {
        override fun createFromParcel(parcel: Parcel): ODBasketPair {
            return ODBasketPair(ODBasketElement.createFromParcel(parcel), ODBasketElement.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ODBasketPair?> {
            return arrayOfNulls(size)
        }
    }
}
