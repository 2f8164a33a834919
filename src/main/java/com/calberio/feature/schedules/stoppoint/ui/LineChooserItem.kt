/*
 * Describes one selectable line in the line chooser and implements Parcelable by hand.
 * writeToParcel and CREATOR must handle the seven fields in the same order, and the mode travels
 * as its enum name.
 */
package com.calberio.feature.schedules.stoppoint.ui

import android.os.Parcel
import android.os.Parcelable
import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Mode

data class LineChooserItem(
    val id: String,
    val name: String,
    val number: String,
    val mode: Mode,
    val color: Int,
    val iconName: String?,
    private val commercialModeId: String?
) : Parcelable {

    /**
     * Rebuilds a CommercialMode from the stored id alone, with empty strings for its other two
     * values. It returns null when no id is set.
     */
    fun commercialMode(): CommercialMode? {
        return commercialModeId?.let { CommercialMode(it, "", "") }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(number)
        // Stored by constant name, so reading it back goes through Mode.valueOf, which throws on a
        // name it does not know.
        writeString(mode.name)
        writeInt(color)
        writeString(iconName)
        writeString(commercialModeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineChooserItem> = object : Parcelable.Creator<LineChooserItem> {
            // Reads the fields in write order. The first three strings and the mode name must be
            // non-null or !! throws, while iconName and commercialModeId may come back null.
            override fun createFromParcel(parcel: Parcel): LineChooserItem = with(parcel) {
                LineChooserItem(
                    id = readString()!!,
                    name = readString()!!,
                    number = readString()!!,
                    mode = Mode.valueOf(readString()!!),
                    color = readInt(),
                    iconName = readString(),
                    commercialModeId = readString()
                )
            }

            override fun newArray(size: Int): Array<LineChooserItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
