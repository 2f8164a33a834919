/*
 * Supplies a ViewModelStore lazily: each invoke calls ownerProducer again and returns that owner's
 * store.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
