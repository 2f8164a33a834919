/*
 * Holds a vehicle's id and brand id as a value that can be passed through an Android Parcel.
 * Equality and hash both use the two fields, and the parcel is written and read back in the same
 * id-then-brandId order.
 */
package com.calberio.model.maas.data

import android.os.Parcel
import android.os.Parcelable

class QrCodeVehicle(val id: String, val brandId: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeVehicle) return false

        if (id != other.id) return false
        if (brandId != other.brandId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + brandId.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrCodeVehicle(id=$id, brandId=$brandId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brandId)
    }

    class Creator : Parcelable.Creator<QrCodeVehicle> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null string from the parcel
         * throws here because of the !! assertions.
         */
        override fun createFromParcel(parcel: Parcel) = QrCodeVehicle(
            id = parcel.readString()!!,
            brandId = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<QrCodeVehicle>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeVehicle> = Creator()
    }
}
