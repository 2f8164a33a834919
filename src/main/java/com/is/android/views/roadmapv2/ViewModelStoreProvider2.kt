/*
 * On each invocation it produces the owner again and returns its ViewModelStore, so the lookup
 * waits until needed.
 */
package com.`is`.android.views.roadmapv2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
