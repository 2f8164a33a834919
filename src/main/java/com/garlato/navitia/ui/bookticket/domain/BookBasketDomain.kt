/*
 * Holds one basket line with nullable fields and makes it Parcelable, so it can be written to and
 * rebuilt from an Android Parcel. writeToParcel and CREATOR must handle the same fields in the
 * same order: id, label, price, quantity, currency.
 */
package com.garlato.navitia.ui.bookticket.domain

import android.os.Parcel
import android.os.Parcelable

data class BookBasketDomain(
    val id: String?,
    var label: String?,
    var price: Float?,
    var quantity: Int?,
    var currency: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(this@BookBasketDomain.id)
            writeString(this@BookBasketDomain.label)
            // Parcel has no null for primitives, so each nullable number is preceded by a 0/1
            // flag; for example, a price of 2.5 writes 1 then 2.5, while a null price writes only
            // 0.
            if (price == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@BookBasketDomain.price?.let { writeFloat(it) }
            }
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@BookBasketDomain.quantity?.let { writeInt(it) }
            }
            writeString(this@BookBasketDomain.currency)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookBasketDomain> =
            object : Parcelable.Creator<BookBasketDomain> {

                override fun createFromParcel(parcel: Parcel): BookBasketDomain {
                    return with(parcel) {
                        // Reads each flag before its value, matching the write order; a 0 flag
                        // yields null and skips reading a value.
                        BookBasketDomain(
                            readString(),
                            readString(),
                            if (readInt() == 0) null else readFloat(),
                            if (readInt() == 0) null else readInt(),
                            readString()
                        )
                    }
                }

                override fun newArray(size: Int): Array<BookBasketDomain?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
