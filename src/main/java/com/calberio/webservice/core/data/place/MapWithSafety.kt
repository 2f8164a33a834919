package com.calberio.webservice.core.data.place

/**
 * Maps each element; an element whose transform throws is logged and left out, so one bad entry
 * never fails the whole list.
 */
internal inline fun <T, R> List<T>.mapWithSafety(transform: (T) -> R): List<R> =
    mapNotNull { it.runOrLog(transform) }
