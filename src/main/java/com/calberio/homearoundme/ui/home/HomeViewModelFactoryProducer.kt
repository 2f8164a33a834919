/*
 * Lazily builds a ViewModelProvider.Factory for HomeMapViewModel by casting the supplied owner and
 * asking Koin for a factory tied to the fragment's Koin scope.
 */
package com.calberio.homearoundme.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/** Builds the Koin factory for [HomeMapViewModel] within the fragment's Koin scope. */
class HomeViewModelFactoryProducer(
    private val owner: () -> Any, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?, private val thisViewModel: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The owner lambda runs on each invoke; a result that is not a ViewModelStoreOwner throws
        // ClassCastException.
        val owner = owner() as ViewModelStoreOwner
        // With state set to null, no saved-state bundle is passed to the factory.
        return getViewModelFactory(owner,
                HomeMapViewModel::class,
                qualifier,
                parameters,
                state = null,
                scope = thisViewModel.getKoinScope())
    }
}
