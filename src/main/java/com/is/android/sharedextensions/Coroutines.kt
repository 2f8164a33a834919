package com.`is`.android.sharedextensions

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation

/**
 * Suspends the coroutine until the [block] completes or the [timeout] is reached.
 *
 * @param timeout The maximum amount of time to wait in milliseconds.
 * @param block The block to execute.
 * @return The result of the [block] execution.
 */
suspend inline fun <T> suspendCoroutineWithTimeout(
	timeout: Long,
	crossinline block: (CancellableContinuation<in T>) -> Unit,
): T = withTimeout(timeout) {
	// Cancellation from withTimeout reaches the continuation, so the block can register cleanup;
	// on expiry a TimeoutCancellationException is thrown to the caller.
	suspendCancellableCoroutine(block)
}

/**
 * Resumes the continuation. Catches the exception if there has any.
 *
 * @param value The value to resume with.
 */
fun <T> Continuation<in T>.tryResume(
	value: T,
): kotlin.Result<Unit> {
	// Resuming an already resumed continuation throws, so a second resume is captured as a failure
	// instead of crashing the caller.
	return try {
		resumeWith(kotlin.Result.success(value))
		kotlin.Result.success(Unit)
	} catch (
		e: Throwable,
	) {
		kotlin.Result.failure(e)
	}
}
