/*
 * A parcelable basket entry holding a product's identifiers, name, quantity, price and currency,
 * plus an optional origin/destination pair. The Parcel constructor must read the fields in the
 * exact order writeToParcel writes them: three strings, two ints, a string, then an int flag,
 * followed by the pair only when that flag is non-zero.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Parcel
import android.os.Parcelable

data class BasketItem(
        val id: String,
        val providerId: String,
        val name: String,
        val quantity: Int,
        val price: Int,
        val currency: String,
        val originDestination: ODBasketPair?
) : Parcelable {
        /**
         * Reading fails with a NullPointerException through !! if any of the four string fields
         * was written as null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                // a leading 0 marks a missing origin/destination pair
                if (parcel.readInt() == 0) null else ODBasketPair.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(providerId)
                parcel.writeString(name)
                parcel.writeInt(quantity)
                parcel.writeInt(price)
                parcel.writeString(currency)
                // The flag tells the reader whether the pair's own fields follow. Writing 0 with
                // nothing after it keeps the reads of whatever comes next in the parcel in step.
                if (originDestination == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        originDestination.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<BasketItem> {
                override fun createFromParcel(parcel: Parcel): BasketItem {
                        return BasketItem(parcel)
                }

                override fun newArray(size: Int): Array<BasketItem?> {
                        return arrayOfNulls(size)
                }
        }
}
