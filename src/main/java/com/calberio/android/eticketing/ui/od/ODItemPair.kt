/*
 * Parcels a chosen origin-destination pair by delegating each end to ODItemElement, and converts
 * the pair to the basket's own pair type.
 */
package com.calberio.android.eticketing.ui.od

import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.ui.resumes.ODBasketElement
import com.calberio.android.eticketing.ui.resumes.ODBasketPair

/**
 * An origin and a destination chosen for a product; parcelled as origin then destination.
 */
data class ODItemPair(val origin: ODItemElement, val destination: ODItemElement) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Origin is written first and createFromParcel also reads the origin first; changing the
        // order on one side only would swap the two stops on restore.
        origin.writeToParcel(dest, flags)
        destination.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ODItemPair> {
        override fun createFromParcel(parcel: Parcel): ODItemPair {
            return ODItemPair(ODItemElement.createFromParcel(parcel), ODItemElement.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ODItemPair?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A null pair gives null; otherwise each end is copied by id and name into an ODBasketElement.
 */
fun ODItemPair?.toODBasketPair() = this?.let {
    ODBasketPair(
        origin = ODBasketElement(it.origin.id, it.origin.name),
        destination = ODBasketElement(it.destination.id, it.destination.name)
    )
}
