/*
 * Parcelable set of three notification flags, all off by default; the letter flag can only be read
 * through getLetterNotification.
 */
package com.calberio.instantbase.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RideSharing(
        var emailNotification: Boolean = false,

        var smsNotification: Boolean = false,

        private var letterNotification : Boolean = false,

        ): Parcelable{

    fun getLetterNotification() = letterNotification
}
