/*
 * A parcelable basket with a total price and its items, plus extensions that turn basket
 * origin/destination data into request-side purchase types. Items are written as a count followed
 * by each item's own encoding, and the Parcel constructor reads them back in that same order.
 */
package com.calberio.android.eticketing.ui.resumes

import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.request.ODPurchaseElement
import com.calberio.android.eticketing.request.ODPurchasePair

data class BuyBasket(
        val price: Int,
        val items: List<BasketItem>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            ArrayList<BasketItem>().apply {
                (0 until parcel.readInt()).forEach { _ ->
                    add(BasketItem.CREATOR.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyBasket> {
        override fun createFromParcel(parcel: Parcel): BuyBasket {
            return BuyBasket(parcel)
        }

        override fun newArray(size: Int): Array<BuyBasket?> {
            return arrayOfNulls(size)
        }
    }
}

fun ODBasketElement.toODPurchaseElement() = ODPurchaseElement(id = id, name = name)

/**
 * A null pair maps to null through the safe call instead of throwing.
 */
fun ODBasketPair?.toODPurchasePair() = this?.let {
    ODPurchasePair(
            origin = it.origin.toODPurchaseElement(),
            destination = it.destination.toODPurchaseElement())
}
