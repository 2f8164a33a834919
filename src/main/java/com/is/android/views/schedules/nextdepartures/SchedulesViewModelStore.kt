/*
 * Gives the ViewModelStore of the owner returned by ownerProducer, which must be a
 * ViewModelStoreOwner or the cast throws.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SchedulesViewModelStore(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
