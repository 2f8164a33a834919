package com.calberio.webservice.core.data

import com.calberio.log.Timber

/**
 * Runs block on this response; a failure is logged with the response and gives null, so one bad
 * entry of a list is dropped instead of failing the whole list.
 */
internal inline fun <T, R> T.logFailure(block: T.() -> R): R? = try {
    block()
} catch (e: Exception) {
    Timber.logFailure(e, this?.let { it::class.simpleName } ?: "Unknown", this)
    null
}
