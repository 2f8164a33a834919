package com.calberio.webservice.core.data.place

import com.calberio.log.Timber

/**
 * Runs block on this item; a failure is logged with the item and gives null, so the item is left
 * out instead of failing the whole list.
 */
internal inline fun <T, R> T.runOrLog(block: (T) -> R): R? = try {
    block(this)
} catch (e: Exception) {
    Timber.logFailure(e, this?.let { it::class.simpleName } ?: "Unknown", this)
    null
}
