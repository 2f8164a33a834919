/*
 * Builds a Koin view-model factory for HomeMapViewModel on demand, resolving the store owner and
 * the fragment's Koin scope anew at each call.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MapViewModelFactoryProvider(
    val ownerProvider: () -> ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Calling ownerProvider here, not in the constructor, defers the owner lookup until a
        // factory is requested.
        val holder = ownerProvider()
        // The scope always comes from the fragment, even when the owner is a different object, so
        // definitions resolve in the fragment's scope.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(
            holder,
            HomeMapViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
