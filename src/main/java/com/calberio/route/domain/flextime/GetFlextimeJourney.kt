/*
 * Checks that the current time falls inside one of today's flextime windows from the itinerary
 * layout options, and only then asks the journey repository for a flextime result. Window bounds
 * and the current moment are all moved onto today's date with only hour and minute kept, so the
 * comparison ignores their stored calendar day.
 */
package com.calberio.route.domain.flextime

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.LayoutItems
import com.calberio.model.route.flextime.Flextime
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.get
import com.`is`.android.sharedextensions.isGreaterThan
import com.`is`.android.sharedextensions.toString
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GetFlextimeJourney(
    private val repo: JourneyRepository,
    private val layouts: LayoutsRepository,
) {

    // Today's date carrying this calendar's hour and minute
    private fun Calendar.dayHours(): Date {
        // Only hour and minute are copied, and seconds and milliseconds are cleared; a start
        // at 08:00 becomes today 08:00:00.
        val today = Calendar.getInstance().also { it.time = Date() }
        today[Calendar.HOUR_OF_DAY] = this[Calendar.HOUR_OF_DAY]
        today[Calendar.MINUTE] = this[Calendar.MINUTE]
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        return today.time
    }

    /**
     * Keeps only this date's hour and minute, so a bound stored on any day at 07:30 compares as
     * today 07:30.
     */
    private fun Date.flextimeDate(): Date {
        val date = Calendar.getInstance().also {
            it.time = this@flextimeDate
        }
        return date.dayHours()
    }

    private fun isInRange(days: List<LayoutItems.FlextimeDate>): Boolean {
        // Gives the weekday name in US English, such as "Monday", matched case-insensitively
        // against each entry's day; only the first matching entry is used.
        val currentDate = java.text.SimpleDateFormat("EEEE", Locale.US).format(Date())
        val flexTimeDate = days.firstOrNull { it.day.equals(currentDate, true) }
        val flexTimeDateRanges = flexTimeDate?.times?.filter { range ->
            val startDate = range.startDate.flextimeDate()
            val endDate = range.endDate.flextimeDate()
            // The current time goes through flextimeDate too, so its seconds are dropped: at
            // 18:00:45 it counts as 18:00, which is still inside a window ending at 18:00, since
            // both bounds are inclusive.
            val currentDatee = Date().flextimeDate()
            currentDatee >= startDate && currentDatee <= endDate
        }
        // Returns false when no entry matches today or when that entry's times list is null.
        return flexTimeDateRanges?.count()?.isGreaterThan(0) ?: false
    }

    suspend operator fun invoke(
        isDateNow: Boolean,
        from: JourneyRequest.From,
        to: JourneyRequest.To,
    ): Result<Flextime> {
        // The window check runs before the repository call; outside every window the result is
        // Result.Error(NoDataException) and the repository is never called.
        if (!isInRange(layouts.getItineraryOptions().get())) return Result.Error(NoDataException())

        return repo.getFlextime(
            isNow = isDateNow,
            from = from,
            to = to,
        )
    }

}
