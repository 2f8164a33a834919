/*
 * Resolves the ViewModelStore lazily: each call asks the producer for its owner and returns that
 * owner's store.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
