/*
 * Wraps a trip Schedule to decide how its next departure is shown. Theoretic schedules show the
 * departure clock time, and real-time ones show the minutes to wait, each with its own background
 * and text colors. Every public method compares the schedule's realTime string with RealTimeStatus
 * enum names, and any other value falls back to black and no text.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import android.text.Html
import android.text.Spanned

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.calberio.design.R.color
import com.calberio.model.core.data.place.RealTimeStatus
import com.`is`.android.R
import com.`is`.android.domain.trip.results.Schedule
import com.`is`.android.sharedextensions.getCompatColor

import java.text.SimpleDateFormat
import java.util.Locale

data class ScheduleModelView(
    val schedule: Schedule,
) {

    /**
     * Seconds are converted to whole minutes by truncation, so 150 s shows as 2min. A null wait
     * renders empty text.
     */
    private fun getElapsedTime(): Spanned {
        // departureWait is in seconds
        return Html.fromHtml(
            schedule.departureWait?.let { "<b>" + (it / 60).toString() + "</b>min" } ?: ""
        )
    }

    /**
     * Formats departureDateTime as bold HH:mm in the default locale, for example 14:05, and
     * returns null when no departure time is set.
     */
    private fun gethourTime(): Spanned? {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        var departureTime: Spanned? = null
        if (schedule.departureDateTime != null) {
            val rawText = simpleDateFormat.format(schedule.departureDateTime!!)
            departureTime = Html.fromHtml("<b>$rawText</b>")
        }
        return departureTime
    }

    @ColorRes
    fun getBgColorResId(context: Context): Int {
        return if (schedule.realTime == RealTimeStatus.THEORETIC.name) {
            R.color.next_departure_bg_theoretic
        } else if (schedule.realTime == RealTimeStatus.REALTIME.name) {
            R.color.next_departure_bg_realtime
        } else {
            color.black
        }
    }

    fun getEnableRealTime(): Boolean {
        return RealTimeStatus.REALTIME.name == schedule.realTime
    }

    /**
     * Returns null for statuses other than theoretic and real-time, so callers must handle a
     * missing label.
     */
    fun getText(): Spanned? {
        return if (schedule.realTime == RealTimeStatus.THEORETIC.name) {
            gethourTime()
        } else if (schedule.realTime == RealTimeStatus.REALTIME.name) {
            getElapsedTime()
        } else {
            null
        }
    }

    /**
     * Returns a resolved color int rather than a resource id, as the ColorInt annotation marks.
     */
    @ColorInt
    fun getTextColorResId(context: Context): Int {
        return if (schedule.realTime == RealTimeStatus.THEORETIC.name) {
            context.getCompatColor(R.color.next_departure_text_theoretic)
        } else if (schedule.realTime == RealTimeStatus.REALTIME.name) {
            context.getCompatColor(R.color.next_departure_text_realtime)
        } else {
            context.getCompatColor(color.black)
        }
    }
}
