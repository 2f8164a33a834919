/*
 * Builds, on each call, a Koin-backed ViewModelProvider.Factory for
 * FavoriteLineDisruptionViewModel. The store owner comes from ownerProducer, and resolution uses
 * the fragment's Koin scope together with the optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FavoriteLineDisruptionViewModelFactory(
    private val ownerProducer: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is typed Any, so a producer returning something that is not a
        // ViewModelStoreOwner fails here with ClassCastException.
        val storeOwner: ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
        // The scope is read from the fragment at call time, not when this factory object is
        // constructed.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(
            storeOwner,
            FavoriteLineDisruptionViewModel::class,
            qualifier,
            parameters,
            scope = scope
        )
    }
}
