package com.calberio.sdk.result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Each Event delivers its content at most once, so a later observer sees nothing already handled.
 */
inline fun <T> LiveData<Event<T>>.observeEvent(
    lifecycle: LifecycleOwner,
    crossinline onEventUnhandledContent: (T) -> Unit
) {
    this.observe(lifecycle) { event ->
        event?.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}

/**
 * Starts collecting in scope right away. A null or already handled content skips the action.
 */
inline fun <T> Flow<Event<out T>>.onEachEvent(scope: CoroutineScope, crossinline action: suspend (T) -> Unit) {
    onEach { event ->
        val value = event.contentIfNotHandled
        if (value != null) {
            action(value)
        }
    }.launchIn(scope)
}

/**
 * Wraps data exposed through LiveData or a Flow that stands for a one-time event, such as a
 * navigation or a message to show.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content once, and null afterwards. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** Returns the content, even if it has already been handled. */
    fun peekContent(): T = content
}
