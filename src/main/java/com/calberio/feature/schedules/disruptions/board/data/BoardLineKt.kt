@file:JvmName("BoardLineKt")

package com.calberio.feature.schedules.disruptions.board.data

import com.calberio.log.Timber

/**
 * Sorts by line name: names starting with a number come first, ordered by that number,
 * then names starting with non-digits, ordered by their trailing number.
 */
fun <T> List<T>.sortedByLineName(selector: (T) -> String): List<T> {
    // matches() needs the whole name to fit, so "12" and "12A" qualify but "12AB" does not and
    // falls to the trailing pattern or the leftovers.
    val leadingNumbersRegex = """^(\d+)\D?""".toRegex() // digits, optionally followed by a single non-digit
    val trailingNumbersRegex = """\D+(\d*)""".toRegex() // non-digits, optionally followed by digits
    val startingWithNumber = this.filter { leadingNumbersRegex.matches(selector(it)) }
    val endingWithNumber = this.filter { trailingNumbersRegex.matches(selector(it)) }
    // Both names here start with digits, so the text fallback only runs if the number overflows
    // Int and toIntOrNull returns null.
    val comparison = { it1: T, it2: T ->
        val integer1 = leadingNumbersRegex.find(selector(it1))?.groups?.get(1)?.value?.toIntOrNull()
        val integer2 = leadingNumbersRegex.find(selector(it2))?.groups?.get(1)?.value?.toIntOrNull()
        if (integer1 != null && integer2 != null) {
            // Numeric order puts "2" before "10", where text order would not.
            integer1.compareTo(integer2)
        } else {
            // check with text
            selector(it1).compareTo(selector(it2))
        }
    }
    val sortedStartsWithNumber = startingWithNumber.sortedWith(Comparator(comparison))
    // Names like "T" have an empty trailing group, so toIntOrNull gives null: they come before
    // numbered ones, e.g. "T" before "T2", and compare as text among themselves.
    val comparison2 = { it1: T, it2: T ->
        val integer1 = trailingNumbersRegex.find(selector(it1))?.groups?.get(1)?.value?.toIntOrNull()
        val integer2 = trailingNumbersRegex.find(selector(it2))?.groups?.get(1)?.value?.toIntOrNull()
        if (integer1 != null || integer2 != null) {
            compareValues(integer1, integer2)
        } else {
            // check with text
            selector(it1).compareTo(selector(it2))
        }
    }
    val sortedEndsWithNumber = endingWithNumber.sortedWith(Comparator(comparison2))
    // Names matching neither pattern, such as "12AB", end up here; a name matching both would be
    // in both sorted lists and appear twice in the result.
    val where_did_they_go = (this - sortedStartsWithNumber) - sortedEndsWithNumber
    if (where_did_they_go.isNotEmpty()) {
        Timber.i("How did that happen")
        Timber.i("Original: " + joinToString(transform = selector))
        Timber.i("Sorted starts: " + sortedStartsWithNumber.joinToString(transform = selector))
        Timber.i("Sorted ends: " + sortedEndsWithNumber.joinToString(transform = selector))
        Timber.i("Where did they go: " + (where_did_they_go).joinToString(transform = selector))

        Timber.i("leadingNumbersRegex: $leadingNumbersRegex")
        Timber.i("trailingNumbersRegex: $trailingNumbersRegex")

        Timber.i("Matches leading: ${where_did_they_go.map { selector(it) to leadingNumbersRegex.matches(selector(it)) }}")
        Timber.i("Matches trailing: ${where_did_they_go.map { selector(it) to trailingNumbersRegex.matches(selector(it)) }}")
    }

    // names matching neither pattern are kept at the end rather than dropped
    return sortedStartsWithNumber + sortedEndsWithNumber + where_did_they_go
}
