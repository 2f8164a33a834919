/*
 * Holds a ticketing profile as a checkable row that can be passed between Android components as a
 * Parcelable, and converts to and from TicketingProfile. toProfileChooser marks the row checked
 * only when the given default id matches, and toTicketingProfile drops that flag. writeToParcel
 * and Creator.createFromParcel must keep the same field order and types: booleans travel as ints
 * and the birthdate as a Serializable.
 */
package com.calberio.android.eticketing.data.profile

import android.os.Parcel
import android.os.Parcelable
import com.calberio.android.eticketing.data.TicketingProfile
import java.util.Date

data class TicketingProfileChooseItem(
    override val id: Long,
    val supportId: String,
    val firstName: String,
    val lastName: String,
    val email: String?,
    val birthdate: Date?,
    val phone: String?,
    val isEditable: Boolean,
    val checked: Boolean) : TicketingProfileItem(), Parcelable {

    /**
     * Joins with one space even when a name part is empty, for example "Ana" and "" give "Ana ".
     */
    val fullName: String
    get() = listOf(firstName, lastName).joinToString(prefix = "", postfix = "", separator = " ")

    /**
     * Compares id, support, names, editability, email and checked; birthdate and phone are not
     * compared, so a change to only those counts as the same content.
     */
    override fun hasTheSameContentAs(newItem: TicketingProfileItem) = newItem is TicketingProfileChooseItem && newItem.id == this.id && newItem.supportId == this.supportId && newItem.firstName == this.firstName && newItem.lastName == this.lastName && newItem.isEditable == this.isEditable && newItem.email == this.email && newItem.checked == this.checked

    override fun isTheSameAs(newItem: TicketingProfileItem) = newItem is TicketingProfileChooseItem && newItem.id == this.id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(supportId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeSerializable(birthdate)
        out.writeString(phone)
        // Booleans are written as 1 or 0; reading treats any non-zero value as true.
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketingProfileChooseItem> = Creator()
    }

    class Creator : Parcelable.Creator<TicketingProfileChooseItem> {
        /**
         * Reads in the exact order writeToParcel wrote; the !! reads match the non-null supportId,
         * firstName and lastName properties.
         */
        override fun createFromParcel(parcel: Parcel): TicketingProfileChooseItem {
            return TicketingProfileChooseItem(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TicketingProfileChooseItem?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A null defaultId leaves every row unchecked.
 */
fun TicketingProfile.toProfileChooser(defaultId: Long?): TicketingProfileChooseItem =
    TicketingProfileChooseItem(
        id = id,
        supportId = supportId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        checked = defaultId != null && defaultId == id,
        isEditable = isEditable,
        phone = phone,
        birthdate = birthdate
    )

fun TicketingProfileChooseItem.toTicketingProfile(): TicketingProfile =
    TicketingProfile(
        id = id,
        supportId = supportId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        isEditable = isEditable,
        phone = phone,
        birthdate = birthdate
    )
