/*
 * Produces the ViewModelStore of whatever owner ownerProducer returns, calling the producer anew
 * each time a store is requested.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AroundMeViewModelStoreProvider(val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
