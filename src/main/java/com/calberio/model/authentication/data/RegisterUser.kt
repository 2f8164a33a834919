/*
 * Holds the details entered for registration and lets them travel in an Android Parcel.
 * writeToParcel writes the six fields in declaration order, and the Creator exposed as CREATOR
 * rebuilds the object by reading them back in that same order.
 */
package com.calberio.model.authentication.data

import android.os.Parcel
import android.os.Parcelable

data class RegisterUser(val lastName: String,
                        val firstName: String,
                        val email: String,
                        val password: String,
                        val phone: String?,
                        private val birthDate: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeString(birthDate)
    }

    class Creator : Parcelable.Creator<RegisterUser> {
        override fun createFromParcel(parcel: Parcel): RegisterUser {
            // Reads the fields in the order they were written. The first four reads are asserted
            // non-null, so a null in any of those positions throws, while phone and birth date may
            // come back null.
            return RegisterUser(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RegisterUser?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterUser> = Creator()
    }
}
