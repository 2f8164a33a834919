/*
 * Holds one bookable shop item (product text, price, quantity, validity dates and per-reference
 * quantities) and moves it between Android components through a hand-written Parcelable.
 * writeToParcel and createFromParcel must read and write the same fields in the same order, or
 * every field after a mismatch is read wrongly. The CanClick flags live in a single shared object,
 * so they are not carried per item.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseIntArray
import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * All properties are mutable and default to empty strings or zero, except viewType, which every
 * caller must supply.
 */
data class BookShopItemModel(
    var viewType: Int,
    var type: Product.TypeTicket = Product.TypeTicket.TICKET,
    var id: String = "",
    var title: String = "",
    var categoryName: String= "",
    var shortDescription: String= "",
    var longDescription: String= "",
    var legalInfo: String= "",
    var price: Float = 0.0f,
    var quantity: Int = 0,
    var maxQuantity: Int = 0,
    var subTotal: Float = 0.0f,
    var currency: String = "",
    var userChoiceValidityStartDate: String = "",
    var userChoiceValidityEndDate: String = "",
    var defaultStartDateValidity: String = "",
    var latestValidityStartDate: String = "",
    var earliestValidityStartDate: String = "",
    var listReferenceQuantity: SparseIntArray = SparseIntArray(),
    var typeConfiguration: Product.TypeConfiguration = Product.TypeConfiguration.NO_CONFIGURATION,
    var canClick: CanClick = CanClick
) : Parcelable {

    /**
     * A Kotlin object is one instance per process, so changing addToCart here changes it for every
     * BookShopItemModel at once. Its flags are never written to the parcel, so a receiver sees
     * whatever the singleton holds in its own process.
     */
    object CanClick{
        var addToCart = true
        var removeFromCart = true
        var editFromCart = true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookShopItemModel> =
            object : Parcelable.Creator<BookShopItemModel> {
                override fun createFromParcel(source: Parcel): BookShopItemModel {
                    val viewType = source.readInt()
                    // valueOf throws if the stored name matches no enum constant, and !! throws if
                    // the string is null. writeToParcel always writes type.name, so a matching
                    // pair of calls round-trips.
                    val type = Product.TypeTicket.valueOf(source.readString()!!)
                    val id = source.readString()!!
                    val title = source.readString()!!
                    val categoryName = source.readString()!!
                    val shortDescription = source.readString()!!
                    val longDescription = source.readString()!!
                    val legalInfo = source.readString()!!
                    val price = source.readFloat()
                    val quantity = source.readInt()
                    val maxQuantity = source.readInt()
                    val subTotal = source.readFloat()
                    val currency = source.readString()!!
                    val userChoiceValidityStartDate = source.readString()!!
                    val userChoiceValidityEndDate = source.readString()!!
                    val defaultStartDateValidity = source.readString()!!
                    val latestValidityStartDate = source.readString()!!
                    val earliestValidityStartDate = source.readString()!!
                    // The array comes as a count followed by key/value pairs. For example, {3→2,
                    // 7→1} is read as 2, then 3, 2, then 7, 1.
                    val size = source.readInt()
                    val listReferenceQuantity = SparseIntArray(size)
                    for (i in 0 until size) {
                        // Kotlin evaluates arguments left to right, so the key is read before its
                        // value, matching the write order.
                        listReferenceQuantity.put(source.readInt(), source.readInt())
                    }

                    // Same valueOf rule as for type: an unknown or null name throws instead of
                    // falling back to NO_CONFIGURATION.
                    val typeConfiguration = Product.TypeConfiguration.valueOf(source.readString()!!)

                    // Marker for the CanClick object; the singleton itself is reused
                    source.readInt()

                    return BookShopItemModel(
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
                        typeConfiguration,
                        CanClick
                    )
                }

                override fun newArray(size: Int): Array<BookShopItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Each write here pairs with the read at the same position in createFromParcel, so a field
     * added or moved here must be changed there too.
     */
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

        // The property is copied to a local once, so the size and each keyAt/valueAt call all use
        // the same array instance.
        val listReferenceQuantity = this.listReferenceQuantity
        val size = listReferenceQuantity.size()
        dest.writeInt(size)
        for (i in 0 until size) {
            dest.writeInt(listReferenceQuantity.keyAt(i))
            dest.writeInt(listReferenceQuantity.valueAt(i))
        }

        dest.writeString(typeConfiguration.name)
        // The value 1 is a placeholder that createFromParcel reads and discards, which keeps the
        // two sides the same length.
        dest.writeInt(1)
    }
}
