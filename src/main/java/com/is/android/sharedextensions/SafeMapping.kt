package com.`is`.android.sharedextensions

import com.calberio.log.Timber
import kotlin.reflect.KClass

/**
 * mapNotNull where an item whose [transform] throws is logged and skipped instead of failing the
 * whole list.
 */
inline fun <T, R : Any> Iterable<T>.mapNotNullSafe(transform: (T) -> R?): List<R> = mapNotNull { item ->
    tryOrLog(item) { transform(item) }
}

/**
 * The same as [mapNotNullSafe].
 */
inline fun <T, R : Any> Iterable<T>.safeMapNotNull(transform: (T) -> R?): List<R> = mapNotNullSafe(transform)

/**
 * The value of [block], or null after logging what it threw while handling [item].
 */
inline fun <T, R> tryOrLog(item: T, block: () -> R): R? = try {
    block()
} catch (e: Exception) {
    Timber.e(e, "Unable to map %s", item)
    null
}

/**
 * [block] on this item seen as a [clazz]; an item of another type is logged and gives null.
 */
inline fun <T : Any, R> Any?.getOrLog(clazz: KClass<T>, block: T.() -> R): R? {
    val item = this
    return if (clazz.isInstance(item)) {
        @Suppress("UNCHECKED_CAST")
        (item as T).block()
    } else {
        Timber.e("Unable to cast %s to %s", item, clazz.simpleName ?: "Unknown")
        null
    }
}
