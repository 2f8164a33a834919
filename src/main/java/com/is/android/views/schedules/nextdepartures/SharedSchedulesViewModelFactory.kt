/*
 * Builds, on each call, a Koin-backed ViewModelProvider.Factory for SharedSchedulesViewModel. The
 * store owner comes from ownerProducer, and resolution uses the fragment's Koin scope plus the
 * optional qualifier and parameters.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.`is`.android.views.schedules.SharedSchedulesViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SharedSchedulesViewModelFactory(
    private val ownerProducer: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Casting the Any result fails with ClassCastException unless the producer returns a
        // ViewModelStoreOwner.
        val storeOwner: ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
        // The Koin scope is taken from the fragment at invocation time.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(
            storeOwner,
            SharedSchedulesViewModel::class,
            qualifier,
            parameters,
            scope = scope
        )
    }
}
