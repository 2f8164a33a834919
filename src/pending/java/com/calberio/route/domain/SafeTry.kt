package com.calberio.route.domain

import com.calberio.log.Timber

/**
 * Runs [block] and gives its result; a failure is logged under [tag] with the value being
 * converted, and gives null instead of failing the caller.
 */
internal inline fun <T> safeTry(tag: String, value: Any?, block: () -> T): T? =
    try {
        block()
    } catch (e: Exception) {
        Timber.tag(tag).e(e, value.toString())
        null
    }

/** [safeTry] for converting [parsedItem]: the item is logged with its [tag] when [block] fails. */
internal inline fun <T, R> safeLet(tag: String, parsedItem: T, block: (T) -> R): R? =
    safeTry(tag, parsedItem) { block(parsedItem) }

/** The items that are of [type], the others dropped. */
internal fun <T : Any> safeLet(type: kotlin.reflect.KClass<T>, items: List<Any?>): List<T> =
    items.filterIsInstance(type.java)
