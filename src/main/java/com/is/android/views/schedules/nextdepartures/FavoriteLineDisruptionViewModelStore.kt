/*
 * Returns the ViewModelStore of whatever ownerProducer yields; a non-owner result throws
 * ClassCastException.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FavoriteLineDisruptionViewModelStore(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
