package com.calberio.homearoundme.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the [ViewModelStore] of the owner returned by [ownerProducer]. */
class HomeViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStore> {
    /**
     * The cast throws ClassCastException unless the producer returns a ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStore = (this.ownerProducer() as ViewModelStoreOwner).viewModelStore
}
