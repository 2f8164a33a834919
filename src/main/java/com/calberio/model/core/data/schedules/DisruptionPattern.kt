/*
 * Holds a disruption's schedule: a list of start/end time slots, an optional date and time period
 * and an optional list of days, all stored as strings and passed through an Android Parcel. Each
 * nested type writes its own fields, and its CREATOR reads them back in the same order. The outer
 * writeToParcel and CREATOR call these in sequence: slots first, then period, then day pattern.
 * Equality and hashing compare every field, and an absent value hashes as 0.
 */
package com.calberio.model.core.data.schedules

import android.os.Parcel
import android.os.Parcelable

class DisruptionPattern(
    val timeSlots: List<TimeSlots> = emptyList(),
    val period: Period? = null,
    val pattern: DayPattern? = null,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count comes first so the CREATOR knows how many TimeSlots to read. For example,
            // two slots, no period and a pattern give 2, slot, slot, 0, 1, then the day list.
            writeInt(timeSlots.size)
            timeSlots.forEach { it.writeToParcel(this, flags) }
            // 0 marks an absent value, 1 a present one followed by its content
            if (period == null) {
                writeInt(0)
            } else {
                writeInt(1)
                period.writeToParcel(this, flags)
            }
            // Uses the same flag scheme as period. The CREATOR reads this flag only after the
            // whole period block, so the two blocks must stay in this order.
            if (pattern == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pattern.writeToParcel(this, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisruptionPattern) return false

        if (timeSlots != other.timeSlots) return false
        if (period != other.period) return false
        if (pattern != other.pattern) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeSlots.hashCode()
        result = 31 * result + (period?.hashCode() ?: 0)
        result = 31 * result + (pattern?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisruptionPattern(timeSlots=$timeSlots, period=$period, pattern=$pattern)"
    }

    class TimeSlots(
      val start: String,
      val end: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Both strings are non-null, so the reads in CREATOR can assert non-null. Writing them in
         * another order would swap start and end when they are read back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(start)
                writeString(end)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TimeSlots) return false

            if (start != other.start) return false
            if (end != other.end) return false

            return true
        }

        override fun hashCode(): Int {
            var result = start.hashCode()
            result = 31 * result + end.hashCode()
            return result
        }

        override fun toString(): String {
            return "TimeSlots(start=$start, end=$end)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimeSlots> {
                // Reads start and then end, matching writeToParcel. The !! throws
                // NullPointerException if the parcel holds a null string at either position.
                override fun createFromParcel(parcel: Parcel): TimeSlots = TimeSlots(start = parcel.readString()!!, end = parcel.readString()!!)
                override fun newArray(size: Int): Array<TimeSlots?> = arrayOfNulls(size)
            }
        }
    }

    class Period(
        val startDate: String?,
        val endDate: String?,
        val startTime: String?,
        val endTime: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Each field may be null. Parcel.writeString accepts null and readString returns it, so no
         * presence flag is needed here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(startDate)
                writeString(endDate)
                writeString(startTime)
                writeString(endTime)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Period) return false

            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (startTime != other.startTime) return false
            if (endTime != other.endTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = startDate?.hashCode() ?: 0
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + (startTime?.hashCode() ?: 0)
            result = 31 * result + (endTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Period(startDate=$startDate, endDate=$endDate, startTime=$startTime, endTime=$endTime)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Period> {
                // Arguments are evaluated left to right, so the named order here is the read order
                // and must match the four writes.
                override fun createFromParcel(parcel: Parcel): Period = Period(startDate = parcel.readString(), endDate = parcel.readString(), startTime = parcel.readString(), endTime = parcel.readString())
                override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
            }
        }
    }

    class DayPattern(
        val days: List<String> = emptyList(),
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                // writeStringList stores the size and then each string, and createStringArrayList
                // reads the same layout back.
                writeStringList(days)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DayPattern) return false

            if (days != other.days) return false

            return true
        }

        override fun hashCode(): Int {
            return days.hashCode()
        }

        override fun toString(): String {
            return "DayPattern(days=$days)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DayPattern> {
                // The !! throws only if a null list was written, which writeToParcel cannot do
                // because days is non-null.
                override fun createFromParcel(parcel: Parcel): DayPattern = DayPattern(days = parcel.createStringArrayList()!!)
                override fun newArray(size: Int): Array<DayPattern?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DisruptionPattern> {
            override fun createFromParcel(parcel: Parcel): DisruptionPattern = DisruptionPattern(
                timeSlots = List(parcel.readInt()) { TimeSlots.CREATOR.createFromParcel(parcel) },
                period = if (parcel.readInt() == 0) null else Period.CREATOR.createFromParcel(parcel),
                pattern = if (parcel.readInt() != 0) DayPattern.CREATOR.createFromParcel(parcel) else null,
            )

            override fun newArray(size: Int): Array<DisruptionPattern?> = arrayOfNulls(size)
        }
    }
}
