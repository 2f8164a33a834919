package com.calberio.webservice.core.data.route.transitpass

import com.calberio.log.Timber
import kotlin.reflect.KClass

/**
 * Runs block; a failure is logged with the type and value of the item being mapped, and gives
 * null so that the item is skipped.
 */
internal inline fun <R> runCatchingWithTimber(clazz: KClass<*>, item: Any?, block: () -> R): R? = try {
    block()
} catch (e: Exception) {
    Timber.logParseError(e, clazz, item)
    null
}
