/*
 * LiveData observer that calls back only with unhandled content, skipping events that were already
 * handled and null content.
 */
package com.calberio.sdk.result

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(value: Event<out T>) {
        value.contentIfNotHandled?.let { onEventUnhandledContent(it) }
    }
}
