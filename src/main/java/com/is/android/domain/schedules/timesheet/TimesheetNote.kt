/*
 * Holds a nullable code and description, both exposed to Gson through @Expose, and flattens them
 * to an Android Parcel so a note can pass between components.
 */
package com.`is`.android.domain.schedules.timesheet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class TimesheetNote(
    @Expose
    val code: String? = null,
    @Expose
    var description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimesheetNote> = object : Parcelable.Creator<TimesheetNote> {
            override fun createFromParcel(source: Parcel): TimesheetNote {
                // Both fields are strings, so only their order tells them apart: code is read
                // first because writeToParcel writes it first.
                return TimesheetNote(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<TimesheetNote?> {
                return arrayOfNulls(size)
            }
        }
    }
}
