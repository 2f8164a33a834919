/*
 * Holds the context of a car vehicle action as one of three Parcelable variants. Each variant has
 * its own CREATOR that reads fields back in the exact order its writeToParcel writes them. The
 * sealed parent writes no type tag, so the reading side must use the matching variant's CREATOR.
 */
package com.calberio.model.core.data.serveractionsviews

import android.os.Parcel
import android.os.Parcelable
import com.calberio.model.core.data.place.Poi

sealed class CarVehicleContext : Parcelable {

    object Form : CarVehicleContext() {
        @JvmField
        val CREATOR: Parcelable.Creator<Form> = object : Parcelable.Creator<Form> {
            // Reads and discards the int that writeToParcel wrote, so the parcel position moves
            // past it, then returns the single shared instance.
            override fun createFromParcel(parcel: Parcel) = Form.also { parcel.readInt() }
            override fun newArray(size: Int) = arrayOfNulls<Form>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    }

    data class Place(val placeItemId: String, val brandId: String) : CarVehicleContext() {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(placeItemId)
            out.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Place> = object : Parcelable.Creator<Place> {
                // Reads placeItemId and then brandId, the same order they were written; a null in
                // either slot makes the !! throw.
                override fun createFromParcel(parcel: Parcel) = Place(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Place>(size)
            }
        }
    }

    data class PlacePoi(val poi: Poi, val placeItemId: String, val brandId: String) :
        CarVehicleContext() {

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            poi.writeToParcel(out, flags)
            out.writeString(placeItemId)
            out.writeString(brandId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlacePoi> = object : Parcelable.Creator<PlacePoi> {
                // Poi is read first because writeToParcel wrote it first; reading in another order
                // would misread the two strings.
                override fun createFromParcel(parcel: Parcel) = PlacePoi(
                    Poi.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<PlacePoi>(size)
            }
        }
    }

}
