package com.calberio.core.utilities.result

/**
 * Runs block as a comprehension: its value is the success, and the first abort or abortOnError
 * ends it with that error.
 */
inline fun <T : Any> result(block: MonadicComprehensionContext.() -> T): Result<T> =
    try {
        Result.success(MonadicComprehensionContext().block())
    } catch (e: MonadicComprehensionError) {
        e.err
    }
