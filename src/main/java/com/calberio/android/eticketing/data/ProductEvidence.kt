/*
 * Carries one product evidence (id, name, optional comment) and lets Android pass it between
 * components by writing these fields into a Parcel and reading them back.
 */
package com.calberio.android.eticketing.data

import android.os.Parcel
import android.os.Parcelable

data class ProductEvidence(
    val id: String,
    val name: String,
    val comment: String?
): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, so the two must stay in step; a
     * null id or name in the parcel throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(comment)
    }

    companion object CREATOR : Parcelable.Creator<ProductEvidence> {
        override fun createFromParcel(parcel: Parcel): ProductEvidence {
            return ProductEvidence(parcel)
        }

        override fun newArray(size: Int): Array<ProductEvidence?> {
            return arrayOfNulls(size)
        }
    }
}
