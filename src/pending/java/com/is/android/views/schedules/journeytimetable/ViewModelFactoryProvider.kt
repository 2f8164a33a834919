/*
 * Builds the ViewModelProvider.Factory for SharedSchedulesViewModel through Koin. Each invoke
 * calls the owner lambda again, takes the Koin scope from the given fragment, and passes the
 * qualifier and the parameters lambda through unchanged.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.schedules.SharedSchedulesViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    /**
     * The parameters lambda is handed to Koin without being called here.
     */
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        SharedSchedulesViewModel::class,
        qualifier,
        parameters,
        null,
        fragment.getKoinScope()
    )
}
