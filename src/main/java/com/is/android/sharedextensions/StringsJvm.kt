/*
 * String helpers for capitalizing, removing accents, matching phone numbers and e-mail addresses,
 * hashing and turning text into Date values. The ISO parsers chain: dateTimeIsoToDate builds a
 * full timestamp, fullIsoToDate tries the shared millisecond pattern and falls back to the
 * day-only partIsoToDate, which returns the current time when that fails too.
 */
package com.`is`.android.sharedextensions

import com.calberio.log.Timber

import java.math.BigInteger
import java.security.MessageDigest
import java.text.Normalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The pattern has no zone field, so parsed times use this formatter's default time zone.
 */
val iso8601FormatTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRENCH)

fun String.capitalized(): String {
	// Only a lowercase first character is title-cased, using the default locale; the rest is kept
	// as is.
	return if (length > 0) {
		buildString {
			append(
				if (this@capitalized[0].isLowerCase()) this@capitalized[0].titlecase(Locale.getDefault())
				else this@capitalized[0]
			)
			append(this@capitalized.substring(1))
		}
	} else this
}

fun String.containsPhoneNumber(): String? {
    // Matches +33, 0033 or a leading 0, then a digit 1-9 and four two-digit groups with optional
    // spaces, dots or dashes; returns the first match, e.g. "+33 6 12 34 56 78".
    return "(?:(?:\\+|00)33|0)\\s*[1-9](?:[\\s.-]*\\d{2}){4}".toRegex().find(this)?.value
}

/**
 * time is expected as HH:mm, since seconds and milliseconds are appended to fit the full pattern.
 */
fun String.Companion.dateTimeIsoToDate(date: String, time: String): Date? = String.fullIsoToDate("${date}T${time}:00.000")

fun String.Companion.fullIsoToDate(date: String): Date? = date.fullIsoToDate()

/**
 * Whitespace-only text counts as empty here, unlike the standard isNotEmpty.
 */
fun String?.isNotEmpty(): Boolean = !(this == null || isBlank())

/**
 * Signum 1 keeps the digest positive and padStart restores leading zeros that BigInteger drops,
 * giving 32 hex characters.
 */
fun md5Hash(str: String): String = BigInteger(
    1, MessageDigest.getInstance("MD5").digest(str.toByteArray())
).toString(16).padStart(32, '0')

fun String.parseDate(dateFormat: String): Date? {
    return try {
        SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
		Timber.parser("Parsing string as date", this, e)
		null
    }
}

/**
 * Returns the argument when the receiver is null or not a valid Int, e.g. "12" gives 12 but "1.5"
 * gives integer.
 */
fun String?.parseInteger(integer: Int?): Int? =
	if (this != null)
	try {
		toInt()
	} catch (ignored: NumberFormatException) {
		integer
	} else {
	integer
}

fun String.parseUTCDate(dateFormat: String): Date? {
    return try {
        // Parsed first in the default time zone; a malformed string fails here
        SimpleDateFormat(dateFormat, Locale.getDefault()).parse(this)
        // Only this second parse's result is returned, reading the text as UTC.
        SimpleDateFormat(dateFormat, Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(this)
    } catch (ignored: ParseException) {
        null
    }
}

fun String.partIsoToDate(): Date {
	return try {
		// Any failure gives the current time, unlike the overload that takes a Date default.
		SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).parse(this) ?: Date()
	} catch (ex: Exception) {
		Date()
	}
}

fun String?.setNullIfBlank(): String? = if (isNullOrBlank()) null else this

fun String.stripAccents(): String = Normalizer.normalize(this, Normalizer.Form.NFD)
	.replace("[\\p{InCombiningDiacriticalMarks}]".toRegex(), "")

/**
 * Decomposes to NFD and drops the combining marks, e.g. "é" becomes "e".
 */
fun CharSequence.unaccent(): String {
	val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
	val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
	return regex.replace(temp, "")
}

fun String.fullIsoToDate(): Date? =
	try {
		// Text without the time and millisecond part fails here and is retried as a plain day.
		iso8601FormatTimeZone.parse(this) ?: this.partIsoToDate()
	} catch (ex: Exception) {
		this.partIsoToDate()
	}

fun String.partIsoToDate(date: Date?): Date? = try {
	SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).parse(this)
} catch (ex: Exception) {
	date
}

fun String.isAValidEmail(): Boolean = this.matches("[a-zA-Z0-9!#$%&'*+/=?^_`{|}~.-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}".toRegex())
