/*
 * Holds one bookshop row's product data and copies it across Android parcels. A Parcel carries no
 * field names, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order. Adding a field means adding a write and a read at matching positions in both. Enums
 * travel as their constant names, and the sparse quantity map travels as a count followed by
 * key/value pairs.
 */
package com.garlato.navitia.ui.bookticket.domain

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * Only viewType lacks a default, so a row can be built from viewType alone, with empty strings,
 * zeros and fixed enum constants filling the rest.
 */
data class BookShopItemDomain(
    var viewType: Int,
    var type: Product.TypeTicket = Product.TypeTicket.TICKET,
    var id: String = "",
    var title: String = "",
    var categoryName: String = "",
    var shortDescription: String = "",
    var longDescription: String = "",
    var legalInfo: String = "",
    var price: Float = 0F,
    var quantity: Int = 0,
    var maxQuantity: Int = 0,
    var subTotal: Float = 0F,
    var currency: String = "",
    var userChoiceValidityStartDate: String = "",
    var userChoiceValidityEndDate: String = "",
    var defaultStartDateValidity: String = "",
    var latestValidityStartDate: String = "",
    var earliestValidityStartDate: String = "",
    var listReferenceQuantity: SparseIntArray = SparseIntArray(),
    var typeConfiguration: Product.TypeConfiguration = Product.TypeConfiguration.NO_CONFIGURATION
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookShopItemDomain> {
            // Reads values back in the exact order they were written. Each readString()!! throws
            // if the parcel held null there, and writeToParcel cannot write null because every
            // string field is non-null.
            override fun createFromParcel(parent: Parcel): BookShopItemDomain {
                val viewType = parent.readInt()
                // valueOf throws IllegalArgumentException if the stored name matches no TypeTicket
                // constant.
                val type = Product.TypeTicket.valueOf(parent.readString()!!)
                val id = parent.readString()!!
                val title = parent.readString()!!
                val categoryName = parent.readString()!!
                val shortDescription = parent.readString()!!
                val longDescription = parent.readString()!!
                val legalInfo = parent.readString()!!
                val price = parent.readFloat()
                val quantity = parent.readInt()
                val maxQuantity = parent.readInt()
                val subTotal = parent.readFloat()
                val currency = parent.readString()!!
                val userChoiceValidityStartDate = parent.readString()!!
                val userChoiceValidityEndDate = parent.readString()!!
                val defaultStartDateValidity = parent.readString()!!
                val latestValidityStartDate = parent.readString()!!
                val earliestValidityStartDate = parent.readString()!!
                // Reads the count first and then the pairs, so a map {3→1, 7→2} arrives as 2, 3,
                // 1, 7, 2; the count also presizes the array.
                val size = parent.readInt()
                val listReferenceQuantity = SparseIntArray(size)
                for (i in 0 until size) {
                    // Kotlin evaluates arguments left to right, so the first readInt is the key
                    // and the second is its value, matching the write order.
                    listReferenceQuantity.put(parent.readInt(), parent.readInt())
                }
                val typeConfiguration = Product.TypeConfiguration.valueOf(parent.readString()!!)
                return BookShopItemDomain(
                    viewType,
                    type,
                    id,
                    title,
                    categoryName,
                    shortDescription,
                    longDescription,
                    legalInfo,
                    price,
                    quantity,
                    maxQuantity,
                    subTotal,
                    currency,
                    userChoiceValidityStartDate,
                    userChoiceValidityEndDate,
                    defaultStartDateValidity,
                    latestValidityStartDate,
                    earliestValidityStartDate,
                    listReferenceQuantity,
                    typeConfiguration
                )
            }

            // Lets the framework allocate typed arrays when parcelling lists of items; every slot
            // starts as null.
            override fun newArray(size: Int): Array<BookShopItemDomain?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(viewType)
        dest.writeString(type.name)
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(categoryName)
        dest.writeString(shortDescription)
        dest.writeString(longDescription)
        dest.writeString(legalInfo)
        dest.writeFloat(price)
        dest.writeInt(quantity)
        dest.writeInt(maxQuantity)
        dest.writeFloat(subTotal)
        dest.writeString(currency)
        dest.writeString(userChoiceValidityStartDate)
        dest.writeString(userChoiceValidityEndDate)
        dest.writeString(defaultStartDateValidity)
        dest.writeString(latestValidityStartDate)
        dest.writeString(earliestValidityStartDate)
        dest.writeInt(listReferenceQuantity.size())
        // keyAt and valueAt walk the entries in ascending key order, writing each key before its
        // value as createFromParcel expects.
        for (i in 0 until listReferenceQuantity.size()) {
            dest.writeInt(listReferenceQuantity.keyAt(i))
            dest.writeInt(listReferenceQuantity.valueAt(i))
        }
        // Written last, so createFromParcel must also read it last, after the quantity pairs.
        dest.writeString(typeConfiguration.name)
    }


}
