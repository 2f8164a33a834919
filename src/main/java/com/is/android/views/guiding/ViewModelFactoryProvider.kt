/*
 * Builds, each time it is invoked, a Koin ViewModelProvider.Factory for BikeGuidingViewModel,
 * resolved in the fragment's Koin scope with the given qualifier and optional parameters.
 */
package com.`is`.android.views.guiding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelFactoryProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * The owner producer is called on every invocation, so the factory is built for the owner
     * current at that moment.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        ownerProducer(),
        BikeGuidingViewModel::class,
        qualifier,
        parameters,
        null,
        fragment.getKoinScope()
    )
}
