/*
 * Carries a trip's price, currency, fare details and actions, filled by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes each field in a fixed order, prefixing
 * nullable values with a 1/0 presence flag and lists with their size. The Parcel constructor reads
 * that same sequence back, and CREATOR routes unparcelling into that constructor. Adding or
 * reordering a field means changing both sides identically.
 */
package com.calberio.instantbase.model.trip.results

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.trip.FareSubscriptionCoverage
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.webservice.actions.data.ActionResponse

data class Pricing(
    @SerializedName("totalcost")
    val totalCost: Int? = null,

    @SerializedName("currency")
    val currency: String? = null,

    val fareAvailability: FareAvailability? = null,

    val fareSubscriptionCoverage: FareSubscriptionCoverage? = null,

    @SerializedName("fareinformations")
    val fareInformation: List<JourneyFareInformation> = emptyList(),

    val pricingInformation: PricingInformation? = null,

    private val actions: List<ActionResponse> = emptyList(),

    val displayFareDetails: Boolean = true
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and any mismatch shifts every
     * later read. Enums come back through valueOf on the stored name, so a renamed constant throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { FareAvailability.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.run { FareSubscriptionCoverage.valueOf(parcel.readString()!!) },
        parcel.readInt().let { size ->
            List(size) { parcel.readParcelable<JourneyFareInformation>(Pricing::class.java.classLoader)!! }
        },
        parcel.readInt().takeIf { 0 != it }?.run { PricingInformation.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { size ->
            List(size) { parcel.readParcelable<ActionResponse>(Pricing::class.java.classLoader)!! }
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a flag of 1 followed by the value, or 0 alone, so null stays distinct from any
        // int; e.g. 250 writes 1,250 and null writes 0.
        totalCost?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(currency)
        fareAvailability?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        fareSubscriptionCoverage?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // The size comes first so the constructor knows how many items to read; an empty list
        // writes just 0.
        fareInformation.let {
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // Written inline through its own writeToParcel rather than writeParcelable, so the
        // constructor reads it with PricingInformation.CREATOR directly.
        pricingInformation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        actions.let {
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeInt(if (displayFareDetails) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pricing> {
            override fun createFromParcel(parcel: Parcel): Pricing {
                return Pricing(parcel)
            }

            override fun newArray(size: Int): Array<Pricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
