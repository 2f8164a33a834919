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
