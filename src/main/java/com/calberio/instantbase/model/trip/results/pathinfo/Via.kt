/*
 * Holds one via point of a path and moves it through Android Parcels: writeToParcel writes code,
 * name and exit flag in that order, and Creator, exposed as CREATOR, reads them back in the same
 * order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo

import android.os.Parcel
import android.os.Parcelable

/**
 * A via point of a path, with its code, its name and whether it is an exit.
 */
data class Via(
    val code: Int,
    val name: String,
    var isExit: Boolean,
) : Parcelable {
    /**
     * Builds an icon resource name from the code, so code 0 gives ic_exit_direction_right and code
     * 3 gives ic_exit_direction_3.
     */
    val iconCodeNameOrDefault get() = "ic_exit_direction_${if (code == 0) "right" else code.toString()}"

    class Creator : Parcelable.Creator<Via> {
        override fun createFromParcel(parcel: Parcel): Via {
            return Via(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Via?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Via> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(code)
            writeString(name)
            // The flag travels as an int, and createFromParcel treats any nonzero value as true.
            writeInt(if (isExit) 1 else 0)
        }
    }
}
