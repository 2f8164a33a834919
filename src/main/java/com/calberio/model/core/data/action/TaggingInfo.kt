/*
 * Parcelable set of optional tagging fields: a mode string and two nullable Booleans. The mode
 * goes through writeString and readString, which carry null on their own, while the Booleans are
 * encoded by hand. Writer and reader must keep the same field order.
 */
package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable

data class TaggingInfo(
    val mode: String? = null,
    val isFreeFloatingVehicle: Boolean? = null,
    val isRidesharingVehicle: Boolean? = null
) : Parcelable {

    /**
     * For example, a false isFreeFloatingVehicle writes 1 then 0, while a null one writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        if (isFreeFloatingVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreeFloatingVehicle) 1 else 0)
        }
        if (isRidesharingVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRidesharingVehicle) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaggingInfo> {
        // Each nullable Boolean is written as a presence flag followed by its value
        override fun createFromParcel(parcel: Parcel) = TaggingInfo(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TaggingInfo?> = arrayOfNulls(size)
    }
}
