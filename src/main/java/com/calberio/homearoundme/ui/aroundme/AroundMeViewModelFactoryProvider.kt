/*
 * Builds a Koin view-model factory for AroundMeDetailBottomSheetViewModel on demand, resolving the
 * store owner and the fragment's Koin scope anew at each call.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AroundMeViewModelFactoryProvider(
    val ownerProvider: () -> ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProvider is invoked here rather than in the constructor, so the owner is looked up
        // only when a factory is requested.
        val holder = ownerProvider()
        val scope = fragment.getKoinScope()
        return getViewModelFactory(
            holder,
            AroundMeDetailBottomSheetViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
