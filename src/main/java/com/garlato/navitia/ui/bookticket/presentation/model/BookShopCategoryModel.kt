/*
 * Carries a book-shop category, its items and an expanded flag through an Android Parcel.
 * writeToParcel writes id, label, item count, each item and then expanded as 0 or 1, and CREATOR
 * reads them back in that same order.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BookShopCategoryModel(
    val id: Int,
    val label: String,
    val items: MutableList<BookShopItemModel> = mutableListOf(),
    var expanded: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(label)

        // Handle the MutableList of custom objects
        out.writeInt(items.size)
        // Each item writes its own fields into the same parcel, so the count written just before
        // tells the reader how many items to expect.
        items.forEach { item ->
            item.writeToParcel(out, flags)
        }

        // Convert Boolean to Int for serialization
        out.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookShopCategoryModel> {
        override fun createFromParcel(parcel: Parcel): BookShopCategoryModel {
            val id = parcel.readInt()
            // Throws if the parcel holds a null string at this position.
            val label = parcel.readString()!!

            // Read the MutableList of custom objects
            val itemsSize = parcel.readInt()
            // With itemsSize 2, two items are read in the order they were written, and only then
            // the expanded flag.
            val items = mutableListOf<BookShopItemModel>().apply {
                repeat(itemsSize) {
                    add(BookShopItemModel.CREATOR.createFromParcel(parcel))
                }
            }

            // Read the Boolean value
            val expanded = parcel.readInt() != 0

            return BookShopCategoryModel(id, label, items, expanded)
        }

        override fun newArray(size: Int): Array<BookShopCategoryModel?> = arrayOfNulls(size)
    }
}
