/*
 * Pairs a new Poi with an old Poi and makes the pair Parcelable by writing both Poi values back to
 * back into one parcel.
 */
package com.calberio.model.core.data.place

import android.os.Parcel
import android.os.Parcelable

data class CheckPlacePoi(
    val newPoi: Poi,
    val oldPoi: Poi
) : Parcelable {
    constructor(parcel: Parcel) : this(
        newPoi = Poi.createFromParcel(parcel),
        oldPoi = Poi.createFromParcel(parcel)
    ) {
    }

    /**
     * The write order must match the read order in the parcel constructor, newPoi then oldPoi,
     * because Poi reads its fields by position without any tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        newPoi.writeToParcel(parcel, flags)
        oldPoi.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckPlacePoi> {
        override fun createFromParcel(parcel: Parcel): CheckPlacePoi {
            return CheckPlacePoi(parcel)
        }

        override fun newArray(size: Int): Array<CheckPlacePoi?> {
            return arrayOfNulls(size)
        }
    }

}
