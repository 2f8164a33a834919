/*
 * Carries four optional string resource ids for a popup across a Parcel. Each field is written as
 * an int flag, 0 for null or 1 for set, then the id if set. CREATOR reads them back in the same
 * order, so writer and reader must change together.
 */
package com.calberio.model.core.data.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class Popup(
    @StringRes val titleTextRes: Int?,
    @StringRes val messageTextRes: Int?,
    @StringRes val url: Int?,
    @StringRes val okButtonTextRes: Int?,
) : Parcelable {
    /**
     * The order is title, message, url, ok button. For example, a null title writes only 0, and
     * title 42 writes 1 then 42.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (titleTextRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleTextRes)
        }
        if (messageTextRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageTextRes)
        }
        if (url == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(url)
        }
        if (okButtonTextRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(okButtonTextRes)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Popup> = object : Parcelable.Creator<Popup> {
            // Arguments are evaluated left to right. Each reads a flag, then reads the id only
            // when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): Popup =
                Popup(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
        }
    }
}
