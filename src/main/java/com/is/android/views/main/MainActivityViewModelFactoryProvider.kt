/*
 * Builds a ViewModelProvider.Factory for MainActivityViewModel on each call, resolving
 * dependencies through the activity's Koin scope with the stored qualifier and parameters.
 */
package com.`is`.android.views.main

import com.`is`.android.views.MainActivityViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class MainActivityViewModelFactoryProvider(
	private val owner: ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
	private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// The activity's Koin scope is read when invoked, not at construction, and the owner is
		// passed separately from that activity.
		return getViewModelFactory(owner, MainActivityViewModel::class, qualifier, parameters, null, activity.getKoinScope())
	}
}
