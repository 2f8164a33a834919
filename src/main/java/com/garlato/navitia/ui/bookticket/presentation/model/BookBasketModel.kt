/*
 * Holds one basket line with an immutable id and a mutable label, price, quantity and currency,
 * and passes it between components through a hand-written Parcelable. writeToParcel and CREATOR
 * must use the same order: id, label, price as a float, quantity as an int, then currency.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BookBasketModel(val id: String,
                           var label: String,
                           var price: Float,
                           var quantity: Int,
                           var currency: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeFloat(price)
        parcel.writeInt(quantity)
        parcel.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookBasketModel> {
            // The three strings are asserted non-null with !!, so a null stored for any of them
            // throws here on read.
            override fun createFromParcel(parcel: Parcel) =
                    BookBasketModel(parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readFloat(),
                            parcel.readInt(),
                            parcel.readString()!!)

            override fun newArray(size: Int): Array<BookBasketModel?> = arrayOfNulls(size)
        }
    }
}
