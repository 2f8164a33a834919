/*
 * LiveData observer that passes an event's content on its first read and null once the event has
 * been handled.
 */
package com.calberio.sdk.result

import androidx.lifecycle.Observer

class EventNullableObserver<T>(private val onEventUnhandledContent: (T?) -> Unit) : Observer<Event<out T>> {

    override fun onChanged(value: Event<out T>) {
        onEventUnhandledContent(value.contentIfNotHandled)
    }
}
