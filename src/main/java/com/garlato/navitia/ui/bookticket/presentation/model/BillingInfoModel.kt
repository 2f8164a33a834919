/*
 * Carries billing details between Android components through a hand-written Parcelable.
 * writeToParcel writes the civility by its enum name, then ten strings, and CREATOR reads them
 * back in the same order to rebuild the object. A Parcel stores no field names, so the write order
 * and the read order must stay the same.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.os.Parcel
import android.os.Parcelable
import com.garlato.navitia.sdk.data.partners.business.account.Civility

data class BillingInfoModel(val civility: Civility,
                            val lastName: String,
                            val firstName: String,
                            val email: String,
                            val roadNumber: String,
                            val bisTer: String,
                            val streetType: String,
                            val roadName: String,
                            val addressSupplement: String,
                            val postalCode: String,
                            val city: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // On read, Civility.valueOf throws IllegalArgumentException if no constant has the stored
        // name.
        parcel.writeString(civility.name)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(email)
        parcel.writeString(roadNumber)
        parcel.writeString(bisTer)
        parcel.writeString(streetType)
        parcel.writeString(roadName)
        parcel.writeString(addressSupplement)
        parcel.writeString(postalCode)
        parcel.writeString(city)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BillingInfoModel> {
            // Each readString result is asserted non-null with !!, so a null string at any
            // position throws NullPointerException here.
            override fun createFromParcel(parcel: Parcel) =
                    BillingInfoModel(Civility.valueOf(parcel.readString()!!),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!)

            override fun newArray(size: Int): Array<BillingInfoModel?> = arrayOfNulls(size)
        }
    }
}
