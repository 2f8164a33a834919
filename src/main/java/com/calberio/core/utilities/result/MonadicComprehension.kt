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
 * The same comprehension as [result], under the short name the schedules features call it by.
 * For a comprehension over kotlin.Result, name the types: `monadic<T, Throwable> { ... }`.
 */
inline fun <T : Any> monadic(block: MonadicComprehensionContext.() -> T): Result<T> = result(block)

/**
 * The comprehension over kotlin.Result: `monadic<T, E> { ... }` gives a kotlin.Result whose
 * failure is the exception of the first abort, orAbort or failed step (`step()`).
 */
object monadic {
    inline operator fun <T, E : Throwable> invoke(block: MonadicComprehensionContext.() -> T): kotlin.Result<T> =
        try {
            kotlin.Result.success(MonadicComprehensionContext().block())
        } catch (e: MonadicComprehensionError) {
            kotlin.Result.failure(e.err.exception)
        }
}

/**
 * A comprehension whose block itself gives the Result, so a step may also end it early with
 * `return@MonadicComprehension`.
 */
inline fun <T : Any> MonadicComprehension(block: MonadicComprehensionContext.() -> Result<T>): Result<T> =
    try {
        MonadicComprehensionContext().block()
    } catch (e: MonadicComprehensionError) {
        e.err
    }

/**
 * The comprehension run in its own coroutine scope: it returns once every coroutine started in
 * it has finished.
 */
suspend fun <T : Any> resultScoped(block: suspend MonadicComprehensionContext.() -> T): Result<T> =
    kotlinx.coroutines.coroutineScope { result { block() } }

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
