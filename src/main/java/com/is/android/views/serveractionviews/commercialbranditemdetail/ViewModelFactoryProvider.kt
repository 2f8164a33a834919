/*
 * Defers building the Koin view-model factory for CommercialBrandItemDetailViewModel until
 * invoked, so the store owner and the fragment's Koin scope are resolved at that moment rather
 * than at construction.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelFactoryProvider(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?,
        private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * ownerProducer is called again on each invocation, so every factory request asks it for the
     * current owner.
     */
    override fun invoke() = getViewModelFactory(ownerProducer(), CommercialBrandItemDetailViewModel::class,
            qualifier, parameters, null, fragment.getKoinScope())
}
