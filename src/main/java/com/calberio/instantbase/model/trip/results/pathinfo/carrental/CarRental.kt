/*
 * Describes a rental car, mapped from JSON keys by Jackson annotations, with Gson also naming
 * operatorid, and passed between Android components as a Parcelable. writeToParcel writes the six
 * strings in declaration order, and Creator must read them back in exactly that order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRental(
    @JsonProperty("operatorid")
    @SerializedName("operatorid")
    var operatorId: String,
    @JsonProperty("id")
    var id: String,
    @JsonProperty("category")
    var category: String,
    @JsonProperty("brand")
    var brand: String,
    @JsonProperty("model")
    var model: String,

    @JsonProperty("limitstarttime")
    var limitStartTime: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(operatorId)
            it.writeString(id)
            it.writeString(category)
            it.writeString(brand)
            it.writeString(model)
            // limitStartTime may be null, and writeString records that null so it reads back as
            // null.
            it.writeString(limitStartTime)
        }
    }
    class Creator : Parcelable.Creator<CarRental> {
        /**
         * The first five strings are asserted non-null with !!, so a parcel holding null for any
         * of them throws a NullPointerException; only limitStartTime may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = CarRental(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )
        override fun newArray(size: Int): Array<CarRental?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarRental> = Creator()
    }
}
