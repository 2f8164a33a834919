/*
 * Each invoke call resolves the store owner from the owner producer at that moment and the Koin
 * scope from the fragment. It then passes both, with the optional qualifier and parameters, to
 * Koin's getViewModelFactory. Because it is a Function0, it can go wherever a factory producer
 * lambda is expected.
 */
package com.calberio.homearoundme.ui.aroundme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calberio.homearoundme.ui.home.HomeViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Builds the Koin factory for HomeViewModel
class ViewModelFactoryLambda(
    val owner: () -> ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?,
    val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner()
        val koinScope = fragment.getKoinScope()
        return getViewModelFactory(
            storeOwner,
            HomeViewModel::class,
            qualifier,
            parameters,
            null,
            koinScope
        )
    }
}
