/*
 * Ticket entry made Parcelable by hand so it can pass through Android parcels. writeToParcel
 * writes the type name, title, description, remaining count and expiring date in that order.
 * CREATOR reads them back in the same order. The two must stay in step, or fields are read into
 * the wrong slots.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

import android.os.Parcel
import android.os.Parcelable

import com.garlato.navitia.sdk.data.partners.business.book.Product

data class TicketItemModel(
    var type: Product.TypeTicket,
    var title: String,
    var description: String,
    var remainingTickets: Int,
    var expiringDate: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketItemModel> = object :
            Parcelable.Creator<TicketItemModel> {
            // valueOf throws if the stored type name matches no constant, and each !! throws if a
            // string read back is null.
            override fun createFromParcel(source: Parcel): TicketItemModel = TicketItemModel(
                Product.TypeTicket.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<TicketItemModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(remainingTickets)
        dest.writeString(expiringDate)
    }
}
