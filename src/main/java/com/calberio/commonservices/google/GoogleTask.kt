/*
 * Adapts a Play Services Task to this module's Task, using a transformer to turn each result of
 * type T into U. Every listener method registers a callback on the wrapped task and returns this
 * wrapper for chaining. Success callbacks run the transformer. Failure and complete callbacks pass
 * Google API exceptions through convertGoogleException, so callers see this module's ApiException
 * and ResolvableApiException types. Other exceptions are logged as warnings and passed on
 * unchanged.
 */
package com.calberio.commonservices.google

import android.app.Activity
import com.calberio.commonservices.OnCompleteListener
import com.calberio.commonservices.Status
import com.calberio.commonservices.Task
import com.calberio.log.Timber

class GoogleTask<T, U>(
    delegate: com.google.android.gms.tasks.Task<T>,
    internal val transformer: (T) -> U
) : Task<U> {

    private var _delegate: com.google.android.gms.tasks.Task<T> = delegate

    /**
     * Returns an explicitly set exception if there is one; otherwise it falls back to the wrapped
     * task's raw, unconverted exception.
     */
    override var exception: Exception? = null
        get() = field ?: _delegate.exception
        set(value) { field = value }

    override fun isSuccessful() = _delegate.isSuccessful

    override fun addOnCompleteListener(completedListener: OnCompleteListener<U>): Task<U> {
        _delegate.addOnCompleteListener {
            // The listener gets a new GoogleTask around the completed task, not this instance. Its
            // exception is preset to the converted one, so its getter never exposes the raw Google
            // API exception.
            completedListener.onComplete(wrap(it, transformer).apply {
                exception = it.exception?.convertGoogleException()
            })
        }
        return this@GoogleTask
    }

    override fun addOnCanceledListener(onCancelled: () -> Unit): Task<U> {
        // Cancellation carries no exception, so the callback is passed through as is.
        _delegate.addOnCanceledListener {
            onCancelled()
        }
        return this@GoogleTask
    }

    override fun addOnFailureListener(onFailure: (Exception) -> Unit): Task<U> {
        _delegate.addOnFailureListener {
            onFailure(it.convertGoogleException())
        }
        return this@GoogleTask
    }

    override fun addOnSuccessListener(onSuccess: (U) -> Unit): Task<U> {
        // The transformer runs once per registered success listener, so with two listeners it runs
        // twice on the same result.
        _delegate.addOnSuccessListener { result ->
            onSuccess(transformer(result))
        }
        return this@GoogleTask
    }

    override fun addOnFailureListener(activity: Activity, onFailure: (Exception) -> Unit): Task<U> {
        // Play Services removes Activity-scoped listeners when that Activity stops.
        _delegate.addOnFailureListener(activity) {
            onFailure(it.convertGoogleException())
        }
        return this@GoogleTask
    }

    override fun addOnSuccessListener(activity: Activity, onSuccess: (U) -> Unit): Task<U> {
        _delegate.addOnSuccessListener(activity) {
            onSuccess(transformer(it))
        }
        return this@GoogleTask
    }

    // region extensions
    private fun Exception.convertGoogleException(): Exception {
        // The resolvable case must come first. The Play Services ResolvableApiException extends
        // ApiException, so otherwise it would match the second branch and lose its resolution.
        return when (this) {
            is com.google.android.gms.common.api.ResolvableApiException ->
                com.calberio.commonservices.ResolvableApiException(
                    Status(statusCode, resolution)
                )
            is com.google.android.gms.common.api.ApiException ->
                com.calberio.commonservices.ApiException(Status(statusCode))
            else -> {
                val message = "Google exception : {$this} was not converted to an IS Exception"
                Timber.w(InformationException(message))
                // After the warning the exception is returned as is, so callers may still receive
                // exception types from outside this module.
                this
            }
        }
    }
    // endregion

    companion object {
        /**
         * Used by addOnCompleteListener to build the wrapper handed to each completion callback.
         */
        fun <T, U> wrap(delegate: com.google.android.gms.tasks.Task<T>, transformer: (T) -> U): Task<U> {
            return GoogleTask(delegate, transformer)
        }
    }

    /**
     * Wraps the conversion message so the warning log receives an exception along with its stack
     * trace.
     */
    class InformationException(override val message: String) : Exception(message)
}
