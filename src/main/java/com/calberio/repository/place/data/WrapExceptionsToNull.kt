package com.calberio.repository.place.data

import com.calberio.log.Timber

/**
 * Converts one item of a response; a failure is logged under name with the item and gives null,
 * so the caller drops that item and keeps the others.
 */
internal inline fun <T, R> wrapExceptionsToNull(name: String, item: T, block: (T) -> R): R? = try {
    block(item)
} catch (e: Exception) {
    Timber.logFailure(e, name, item)
    null
}
