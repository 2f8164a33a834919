/*
 * Builds a Koin-backed ViewModelProvider.Factory for HomeBottomSheetViewModel each time it is
 * invoked. The store owner comes from a lambda, and the Koin scope is read from the fragment only
 * when invoke runs, not when the object is built. Callers can therefore create the factory early
 * and resolve the owner and scope later.
 */
package com.calberio.homearoundme.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomeBottomSheetViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    /**
     * The warning is suppressed because Koin marks this getViewModelFactory overload as
     * deprecated.
     */
    @Suppress("DEPRECATION")
    override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        HomeBottomSheetViewModel::class,
        qualifier,
        parameters,
        null,
        fragment.getKoinScope()
    )

}
