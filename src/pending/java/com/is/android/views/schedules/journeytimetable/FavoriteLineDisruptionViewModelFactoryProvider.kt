/*
 * Builds a Koin-backed ViewModelProvider.Factory for FavoriteLineDisruptionViewModel. Dependencies
 * are resolved from the fragment's Koin scope with the stored qualifier and parameters, so the
 * fragment must be able to reach a Koin scope when this runs.
 */
package com.`is`.android.views.schedules.journeytimetable

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FavoriteLineDisruptionViewModelFactoryProvider(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        // The owner producer runs at every call, so each factory is bound to whichever owner it
        // returns at that moment.
        return getViewModelFactory(owner(),
            FavoriteLineDisruptionViewModel::class,
            qualifier,
            parameters,
            null,
            fragment.getKoinScope())
    }
}
