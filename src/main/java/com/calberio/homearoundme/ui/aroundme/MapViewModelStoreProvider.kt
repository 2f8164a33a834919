/*
 * Returns the ViewModelStore of the owner that ownerProducer yields, invoking the producer again
 * on every request.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MapViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
