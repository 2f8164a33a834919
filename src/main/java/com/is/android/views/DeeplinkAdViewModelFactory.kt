/*
 * Zero-argument function object that yields a ViewModelProvider.Factory for AdViewModel, built by
 * Koin from the given owner, qualifier and parameters and resolved against the activity's Koin
 * scope.
 */
package com.`is`.android.views

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.ridesharing.AdViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class DeeplinkAdViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The scope is looked up on each invoke rather than captured when this object is
        // constructed.
        val koinScope: Scope = activity.getKoinScope()
        return getViewModelFactory(
            owner,
            AdViewModel::class,
            qualifier,
            parameters,
            null,
            koinScope
        )
    }
}
