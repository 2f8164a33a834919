/*
 * Carries a contract to validate and makes it Parcelable, so it can be passed in an Android Bundle
 * or Intent. writeToParcel and createFromParcel must use the same field order: id, quantity, name,
 * method name, then the correspondence flag.
 */
package com.calberio.android.eticketing.data

import android.os.Parcel
import android.os.Parcelable

data class ValidationContract constructor(
        val id: Int,
        val quantity: Int,
        val name: String,
        val method: ValidationType,
        val correspondence: Boolean = false
): Parcelable { companion object CREATOR : Parcelable.Creator<ValidationContract> {
        override fun createFromParcel(parcel: Parcel): ValidationContract {
            // Reads fields in exactly the order writeToParcel wrote them. A null name or an
            // unknown method name throws.
            return ValidationContract(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    ValidationType.valueOf(
                            parcel.readString()!!
                    ),
                    parcel.readInt() != 0,
            )
        }
        override fun newArray(size: Int): Array<ValidationContract?> {
            return arrayOfNulls(size)
        }
}
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(quantity)
        parcel.writeString(name)
        parcel.writeString(method.name)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (correspondence) 1 else 0)
    }
}
