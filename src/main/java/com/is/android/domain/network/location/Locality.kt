/*
 * Holds an optional database id, id, name and coordinate pair, and carries it across Android
 * Parcels. writeToParcel writes the three strings, then each coordinate as an int presence flag
 * followed by the double only when present. CREATOR hands the Parcel to the private constructor,
 * which reads fields back in that same order.
 */
package com.`is`.android.domain.network.location

import android.os.Parcel
import android.os.Parcelable

data class Locality(
    val idDatabase: String? = null,
    val id: String? = null,
    val name: String? = null,

    val lat: Double? = null,
    val lng: Double? = null,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idDatabase)
        out.writeString(id)
        out.writeString(name)

        // Flag 0 means null: a lat of 48.5 writes 1 then 48.5, while a missing lat writes only 0.
        if (lat == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lat!!)
        }

        if (lng == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(lng!!)
        }


    }


    /**
     * Reads must mirror the write order exactly; any swap shifts every later field and misreads
     * it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        if (parcel.readInt() == 0) null else parcel.readDouble(), //Lat

        if (parcel.readInt() == 0) null else parcel.readDouble(), //Lng
    )


    companion object CREATOR : Parcelable.Creator<Locality> {
        override fun createFromParcel(parcel: Parcel): Locality {
            return Locality(parcel)
        }

        override fun newArray(size: Int): Array<Locality?> {
            return arrayOfNulls(size)
        }
    }
}
