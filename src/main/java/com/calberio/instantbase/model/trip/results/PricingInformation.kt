/*
 * Gson-mapped title, description and optional link for pricing, parcelled field by field in a
 * fixed order. The nested Link is written inline after a 1/0 presence flag and read back through
 * Link.CREATOR at the same position. Both Parcel constructors must therefore mirror their
 * writeToParcel exactly.
 */
package com.calberio.instantbase.model.trip.results

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

data class PricingInformation(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("link")
    val link: Link? = null
) : Parcelable {

    /**
     * Reads title, then description, then the link flag; a nonzero flag means the link's url and
     * label follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { 0 != it }?.run { Link.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A null link writes only 0, so an unparcelled copy keeps link null rather than getting an
        // empty Link.
        link?.let {
            parcel.writeInt(1)
            link.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PricingInformation> {
            override fun createFromParcel(parcel: Parcel): PricingInformation {
                return PricingInformation(parcel)
            }

            override fun newArray(size: Int): Array<PricingInformation?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class Link(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("label")
        val label: String? = null
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Link> {
                override fun createFromParcel(parcel: Parcel): Link {
                    return Link(parcel)
                }

                override fun newArray(size: Int): Array<Link?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
