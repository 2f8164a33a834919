/*
 * Amount and currency made Parcelable, so a price can be written to and rebuilt from an Android
 * Parcel.
 */
package com.calberio.android.eticketing.data

import android.os.Parcel
import android.os.Parcelable

data class PriceIncludingTaxes(
	val amount: Int,
	val currency: String
) : Parcelable {
	/**
	 * Amount goes first and currency second, and createFromParcel reads them back in that same
	 * order.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(amount)
		parcel.writeString(currency)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PriceIncludingTaxes> {
			override fun createFromParcel(parcel: Parcel): PriceIncludingTaxes {
				// The non-null assertion holds because writeToParcel always writes a non-null
				// currency.
				return PriceIncludingTaxes(parcel.readInt(), parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<PriceIncludingTaxes?> {
				return arrayOfNulls(size)
			}
		}
	}
}
