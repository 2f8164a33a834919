/*
 * Reads a one-direction timetable through Gson, writes it to a Parcel and reads it back through
 * CREATOR, then looks its direction up with a separately parsed ScheduleDirection. The lookup has
 * to match the direction by its content, since that object is not the one inside the restored
 * timetable.
 */
package com.`is`.android.domain.schedules.timesheet

import android.os.Parcel
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A line's timetable shown by direction, as the screens pass it on (a parcel). */
@RunWith(RobolectricTestRunner::class)
class TimesheetScheduleTest {

    @Test
    fun aTimetableByDirectionStillFindsItsDirectionOnceRestored() {
        val json = """{"type":"DIRECTION_SCHEDULE","directions":[
            {"destinationdisplay":"University","direction":{"direction":"OUTWARD","display":"University"},
             "destinationdisplays":[{"display":"University","count":12}],"hours":[]}]}"""
        val timesheet = Gson().fromJson(json, TimesheetV2::class.java)
        val outward = Gson().fromJson("""{"direction":"OUTWARD","display":"University"}""", ScheduleDirection::class.java)

        val parcel = Parcel.obtain()
        timesheet.writeToParcel(parcel, 0)
        // Rewinds the parcel so that createFromParcel reads from the first byte written; without
        // it the read would start past the data.
        parcel.setDataPosition(0)
        val restored = TimesheetV2.CREATOR.createFromParcel(parcel)
        // The restored timetable is already built, so the parcel can go back to the pool before
        // the checks.
        parcel.recycle()

        val schedule = restored.getScheduleForDirection(outward)
        assertEquals("University", schedule?.direction?.display)
        // The destination display and its count of 12 both survive the round trip.
        assertEquals(listOf(DestinationDisplay("University", 12)), schedule?.destinationDisplays)
    }
}
