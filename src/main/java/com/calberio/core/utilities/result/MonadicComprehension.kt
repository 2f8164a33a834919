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

/**
 * The same comprehension as [result], under the name the features call it by.
 */
inline fun <T : Any> monadicComprehension(block: MonadicComprehensionContext.() -> T): Result<T> = result(block)

/**
 * A comprehension that also turns any exception thrown by block into its Result.Error
 * (a coroutine's cancellation still propagates).
 */
inline fun <T : Any> catch(block: MonadicComprehensionContext.() -> T): Result<T> =
    try {
        Result.success(MonadicComprehensionContext().block())
    } catch (e: MonadicComprehensionError) {
        e.err
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }
