/*
 * Creates, when invoked, a Koin-backed ViewModelProvider.Factory for SchedulesViewModel. It is
 * bound to the store owner from ownerProducer and to the fragment's Koin scope, with the optional
 * qualifier and parameters.
 */
package com.`is`.android.views.schedules.nextdepartures

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SchedulesViewModelFactory(
    private val ownerProducer: () -> Any,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // A producer result that is not a ViewModelStoreOwner throws ClassCastException at this
        // cast.
        val storeOwner: ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
        val scope = fragment.getKoinScope()
        return getViewModelFactory(storeOwner, SchedulesViewModel::class, qualifier, parameters, scope = scope)
    }
}
