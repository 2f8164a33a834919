package com.calberio.webservice.route.data

import com.calberio.log.Timber

/**
 * Maps every element; an element whose transform throws is logged and skipped like a null result.
 */
internal inline fun <T, R : Any> Iterable<T>.mapNotNullCatching(transform: (T) -> R?): List<R> =
    mapNotNull { element ->
        try {
            transform(element)
        } catch (e: Exception) {
            Timber.logFailure(e, element?.let { it::class.simpleName } ?: "Unknown", element)
            null
        }
    }
