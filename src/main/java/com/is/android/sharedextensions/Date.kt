@file:JvmName("DateKt")

package com.`is`.android.sharedextensions

import android.text.format.DateUtils
import com.calberio.sdk.tools.date.ISDateFormat
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** ISO 8601 as the web services write it, e.g. 2024-05-01T14:30:00+0200. */
private const val ISO8601 = "yyyy-MM-dd'T'HH:mm:ssZ"

/** ISO 8601 with milliseconds and a colon in the offset, e.g. 2024-05-01T14:30:00.000+02:00. */
private const val ISO8601_EXPANDED = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"

/** ISO 8601 date and time without offset, e.g. 2020-01-01T08:05:00. */
private const val ISO8601_FULL = "yyyy-MM-dd'T'HH:mm:ss"

/** The Calendar fields that the date extensions can change. */
enum class CalendarType(val field: Int) {
    HOUR_OF_DAY(Calendar.HOUR_OF_DAY),
    MINUTE(Calendar.MINUTE),
    SECOND(Calendar.SECOND),
    MILLISECOND(Calendar.MILLISECOND),
}

/** Parses this string with the given pattern; null when it is null or does not match. */
fun String?.toDateFromFormatOrNull(format: String): Date? = try {
    this?.let { ISDateFormat(format).parse(it) }
} catch (exception: Exception) {
    null
}

fun Date.toString(format: String): String = ISDateFormat(format).format(this)

/** Same as [toString], in the pattern the web services take. */
fun Date.toStringWS(format: String): String = ISDateFormat(format).format(this)

fun Date.toIso8601String(): String = toString(ISO8601)

fun String?.toDateFromIso8601(): Date? = toDateFromFormatOrNull(ISO8601)

fun String?.toDateFromIso8601Full(): Date? = toDateFromFormatOrNull(ISO8601_FULL)

/** Moves this date to a random hour and minute of the same day (sample data). */
fun Date.randomize() {
    time = Calendar.getInstance().let {
        it.time = this
        it.set(Calendar.HOUR_OF_DAY, Random.nextInt(24))
        it.set(Calendar.MINUTE, Random.nextInt(60))
        it.timeInMillis
    }
}

/** This date relative to now, e.g. "in 2 hours". */
fun Date.humanReadableTime(): String = DateUtils.getRelativeTimeSpanString(time).toString()

fun Date.toIso8601ExpandedString(): String = toString(ISO8601_EXPANDED)

/** Reads the expanded form first, then the plain ISO 8601 one. */
fun String?.toDateFromIso8601Expanded(): Date? = toDateFromFormatOrNull(ISO8601_EXPANDED) ?: toDateFromIso8601()

/** A copy of this date with [amount] added to the field of [type] (negative to subtract). */
fun Date.add(type: CalendarType, amount: Int): Date = Calendar.getInstance().let {
    it.time = this
    it.add(type.field, amount)
    it.time
}

/** A copy of this date with the field of [type] set to [value]. */
fun Date.set(type: CalendarType, value: Int): Date = Calendar.getInstance().let {
    it.time = this
    it.set(type.field, value)
    it.time
}

/** A copy of this date with its milliseconds at zero. */
fun Date.withoutMillis(): Date = set(CalendarType.MILLISECOND, 0)

fun Date.isToday(): Boolean = DateUtils.isToday(time)

fun Date.isTomorrow(): Boolean = DateUtils.isToday(add(CalendarType.HOUR_OF_DAY, -24).time)

fun Date.isYesterday(): Boolean = DateUtils.isToday(add(CalendarType.HOUR_OF_DAY, 24).time)

/** The date in the device's medium style, e.g. "May 1, 2024". */
fun Date.toStandardDateString(): String = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(this)

/** Day, month and year in short form, e.g. "01/05/24". */
fun Date.shortDayMonthYear(): String = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(this)

/** Hours and minutes, e.g. "14:30". */
fun Date.timeHourMinutes(): String = toString("HH:mm")

/** This timestamp, in seconds since the epoch, as a date. */
fun Long.asTimestampToDate(): Date = Date(TimeUnit.SECONDS.toMillis(this))

fun Int.isGreaterThan(other: Int): Boolean = this > other
