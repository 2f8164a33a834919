/*
 * Parcelable result holding a status code and an optional PendingIntent that can resolve it.
 * startResolutionForResult launches that intent from an Activity. writeToParcel and the Creator
 * handle the two fields in the same order, so a Status survives being passed between components.
 */
package com.calberio.commonservices

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class Status(
    val statusCode: Int,
    val resolution: PendingIntent? = null
) : Parcelable {
    fun hasResolution() : Boolean {
        return resolution != null
    }


    @Throws(IntentSender.SendIntentException::class)
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        // With no resolution this does nothing, so the caller receives no activity result.
        if (hasResolution()) {
            checkNotNull(resolution).apply {
                // No fill-in Intent and zero flag masks, values and extra flags, so the
                // PendingIntent is sent exactly as it was built.
                activity.startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(statusCode)
            writeParcelable(resolution, flags)
        }
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status? {
            return with(parcel) {
                // Reads the code and then the PendingIntent, the same order writeToParcel writes
                // them; changing only one side corrupts the read.
                Status(readInt(), readParcelable<PendingIntent>(Status::class.java.classLoader))
            }
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }

    }


    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Status> = Creator()

        private val RESULT_SUCCESS : Status = Status(0)
        private val RESULT_INTERRUPTED : Status = Status(14)
        private val RESULT_INTERNAL_ERROR : Status = Status(8)
        private val RESULT_TIMEOUT : Status = Status(15)
        private val RESULT_CANCELED : Status = Status(16)
    }
}
