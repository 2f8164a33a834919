/*
 * Holds a location as a name and position, with optional city, postal code, address, brand and
 * modes. It is made Parcelable with a hand-written field order. The id defaults to a string built
 * from the coordinates, and the init block replaces any all-digit id with that same string. A
 * secondary constructor builds the position from raw latitude and longitude values.
 */
package com.calberio.model.core.data.place

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes

data class Poi(
    val name: String,
    val city: String? = null,
    val postalCode: String? = null,
    val address: String? = null,
    val brandId: String? = null,
    val type: String = "ADDRESS",
    val latLng: LatLng,
    var id: String = "ADDRESS|${latLng.latitude},${latLng.longitude}",
    val modes: List<Modes> = emptyList(),
    val isCurrentUserPosition: Boolean = false
) : Parcelable {

    /**
     * Runs after every constructor, including the parcel one, so an all-digit id read from a
     * parcel is also replaced. For example, id 123 at 45.0, 4.8 becomes ADDRESS|45.0,4.8.
     */
    init {
        // Purely numeric ids are replaced by the coordinate-based id
        if (TextUtils.isDigitsOnly(id)) {
            id = placeId
        }
    }

    constructor(
        id: String,
        name: String,
        lat: Double,
        lng: Double
    ) : this(
        name = name,
        latLng = LatLng(latitude = lat, longitude = lng),
        id = id
    )

    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        city = parcel.readString(),
        postalCode = parcel.readString(),
        address = parcel.readString(),
        brandId = parcel.readString(),
        type = parcel.readString()!!,
        latLng = parcel.readParcelable(Poi::class.java.classLoader)!!,
        id = parcel.readString()!!,
        modes = mutableListOf<Modes>().apply {
            // Modes are stored as a count followed by each enum name and read back with valueOf,
            // so a name that is not in Modes throws while reading.
            repeat(parcel.readInt()) {
                add(Modes.valueOf(parcel.readString()!!))
            }
        },
        isCurrentUserPosition = parcel.readInt() != 0
    )

    /**
     * The field order must match the parcel constructor exactly. The boolean is written as 1 or 0
     * because the constructor reads it back with readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(city)
        parcel.writeString(postalCode)
        parcel.writeString(address)
        parcel.writeString(brandId)
        parcel.writeString(type)
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(id)
        parcel.writeInt(modes.size)
        modes.forEach { parcel.writeString(it.name) }
        parcel.writeInt(if (isCurrentUserPosition) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    val placeId: String
        get() = "ADDRESS|${latLng.latitude},${latLng.longitude}"

    companion object CREATOR : Parcelable.Creator<Poi> {
        override fun createFromParcel(parcel: Parcel): Poi {
            return Poi(parcel)
        }

        override fun newArray(size: Int): Array<Poi?> {
            return arrayOfNulls(size)
        }
    }
}
