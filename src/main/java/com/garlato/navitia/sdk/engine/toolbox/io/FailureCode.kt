/*
 * A labelled numeric failure code that can be passed between Android components through parcels.
 */
package com.garlato.navitia.sdk.engine.toolbox.io

import android.os.Parcel
import android.os.Parcelable

data class FailureCode(val label : String, val value : Int) : Parcelable {

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<FailureCode> = object : Parcelable.Creator<FailureCode> {
            // Reads the fields in the same order writeToParcel writes them, label first and then
            // value, and a null label throws.
            override fun createFromParcel(parcel : Parcel) : FailureCode {
                return FailureCode(
                        label = parcel.readString()!!,
                        value = parcel.readInt()
                )
            }

            override fun newArray(size : Int) : Array<FailureCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A code labelled "network" with value 1 prints as "network (1)".
     */
    override fun toString() : String {
        return "$label ($value)"
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(label)
        out.writeInt(value)
    }
}
