/*
 * Gets the view-model store lazily by asking the owner producer for its owner on each call.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
