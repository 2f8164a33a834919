/*
 * Returns the ViewModelStore of the owner that the producer gives back, calling the producer again
 * on each invoke.
 */
package com.calberio.route.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RouteViewModelStoreProvider(
	private val ownerProducer: () -> ViewModelStoreOwner
): (() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		return ownerProducer().viewModelStore
	}

}
