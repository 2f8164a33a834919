/*
 * Holds one feature's notification settings as a list of named types, each with an on/off flag,
 * and lets the whole item pass between Android components as a Parcelable. The outer item writes
 * its feature name, then the type count, then each type through the nested type's own
 * writeToParcel. Its parcel constructor reads these back in the same order through the nested
 * CREATOR. Both summary properties are recomputed from the current enabled flags on every read, so
 * changing a type's mutable flag is reflected at once.
 */
package com.`is`.android.data.notification.parameter.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationParameterItem(
    val feature: String,
    val notificationTypes: List<NotificationParameterTypes>
) : Parcelable {

    data class NotificationParameterTypes(
        val name: String,
        var enabled: Boolean
    ) : Parcelable {
        /**
         * Reads name then flag in the same order writeToParcel writes them; any non-zero int
         * counts as enabled.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NotificationParameterTypes> =
                object : Parcelable.Creator<NotificationParameterTypes> {
                override fun createFromParcel(parcel: Parcel): NotificationParameterTypes =
                    NotificationParameterTypes(parcel)

                override fun newArray(size: Int): Array<NotificationParameterTypes?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors the outer writeToParcel field by field, so changing the order or adding a field in
     * one requires the same change in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<NotificationParameterTypes>(size).apply {
                // The count read just before decides how many entries are consumed, so it must
                // match what writeToParcel wrote or later reads go out of step.
                repeat(size) { add(NotificationParameterTypes.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature)
        // Size first, then each entry, as read back by the parcel constructor
        parcel.writeInt(notificationTypes.size)
        notificationTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Example: types a on, b off and c on give 2; an empty list gives 0.
     */
    val showedValues
        get() = notificationTypes.filter { it.enabled }.size

    /**
     * Joins the enabled names with the default ", " separator, so the example above gives "a, c",
     * and an empty or all-disabled list yields an empty result.
     */
    val values
        get() = notificationTypes.filter { it.enabled }.joinToString { it.name }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationParameterItem> = object :
            Parcelable.Creator<NotificationParameterItem> {

            override fun createFromParcel(parcel: Parcel) = NotificationParameterItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<NotificationParameterItem>(size)
        }
    }
}
