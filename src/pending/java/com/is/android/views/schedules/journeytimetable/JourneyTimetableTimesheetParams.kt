/*
 * Carries the settings for a journey timetable screen (line, stop, destination, favorite kind,
 * schedule directions and search mode) as a Parcelable, so they can be put in a Bundle.
 * writeToParcel and Creator.createFromParcel share one wire format: each field is written and read
 * back in the same fixed order, so a change to one side must be made in the other too.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.os.Parcel
import android.os.Parcelable
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType

/**
 * Every property is optional and immutable; an instance with all fields null still round-trips.
 */
class JourneyTimetableTimesheetParams(
    val lineId: String? = null,
    val lineMode: String? = null,
    val destdisplay: String? = null,
    val stopareaid: String? = null,
    val stopPointSelectedName: String? = null,
    val directToStopAreaId: String? = null,
    val favoriteType: FavoriteType? = null,
    val stopPoint: StopPoint? = null,
    val scheduleDirectionList: List<ScheduleDirection>? = null,
    val currentScheduleDirection: ScheduleDirection? = null,
    val stopPointDirection: String? = null,
    val stopPointId: String? = null,
    val scheduleSearchMode: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings and nested Parcelables carry their own null markers, but the enum and the list are
     * preceded by an int flag, 0 for absent and 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.lineId)
        out.writeString(this.lineMode)
        out.writeString(this.destdisplay)
        out.writeString(this.stopareaid)
        out.writeString(this.stopPointSelectedName)
        out.writeString(this.directToStopAreaId)
        if (this.favoriteType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is sent by its constant name, and valueOf throws if the reader does not
            // know that name.
            out.writeString(this.favoriteType.name)
        }
        out.writeParcelable(this.stopPoint, flags)
        if (this.scheduleDirectionList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the elements so the reader knows how many to read: two
            // directions write 1, 2 and then both parcelables, while a null list writes only 0.
            out.writeInt(this.scheduleDirectionList.size)
            for (direction in this.scheduleDirectionList) {
                out.writeParcelable(direction, flags)
            }
        }

        out.writeParcelable(this.currentScheduleDirection, flags)
        out.writeString(this.stopPointDirection)
        out.writeString(this.stopPointId)
        out.writeString(this.scheduleSearchMode)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JourneyTimetableTimesheetParams> = Creator()
    }

    class Creator : Parcelable.Creator<JourneyTimetableTimesheetParams> {

        override fun createFromParcel(parcel: Parcel): JourneyTimetableTimesheetParams {
            // The positional arguments consume the parcel in the order writeToParcel wrote it, and
            // each readInt flag decides whether the next value is read.
            val params = JourneyTimetableTimesheetParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FavoriteType.valueOf(parcel.readString()!!),
                parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The list is presized to the written count; readParcelable returns a nullable
                    // value, so the elements are typed nullable.
                    val directions = ArrayList<ScheduleDirection?>(size)
                    var i = 0

                    while (i < size) {
                        directions.add(
                            parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader)
                        )
                        ++i
                    }

                    // The cast changes only the static type; it does not check the elements.
                    @Suppress("UNCHECKED_CAST")
                    directions as List<ScheduleDirection>
                },
                parcel.readParcelable(JourneyTimetableTimesheetParams::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            return params
        }

        override fun newArray(size: Int): Array<JourneyTimetableTimesheetParams?> {
            return arrayOfNulls(size)
        }
    }
}
