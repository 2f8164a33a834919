/*
 * Describes a car rental station of an operator with an optional car count, mapped from JSON and
 * carried through Parcels. writeToParcel writes the operator id, the id, then the count behind a
 * presence marker, and Creator reads that same sequence back.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRentalStation(
    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    var operatorId: String,
    @JsonProperty("id")
    private var id: String,
    @JsonProperty("nbCars")
    var nbCars: Int?,
  ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(operatorId)
            it.writeString(id)
            // A 1 marker precedes a present car count, a 0 marker stands for none
            nbCars?.let { nbCars ->
                it.writeInt(1)
                it.writeInt(nbCars)
            } ?: it.writeInt(0)
        }
    }
    class Creator : Parcelable.Creator<CarRentalStation> {
        /**
         * Reads the marker first: 0 yields a null count, and any other value makes it read the
         * next int, so a station with 5 cars arrives as the pair 1, 5 and is rebuilt with nbCars
         * 5.
         */
        override fun createFromParcel(parcel: Parcel) = CarRentalStation(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<CarRentalStation?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRentalStation> = Creator()
    }
}
