/*
 * Returns the ViewModelStore of the owner the producer yields, calling the producer again on every
 * invocation instead of caching it.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
