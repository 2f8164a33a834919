/*
 * Builds the Koin ViewModel factory for RouteViewModel when invoked, not when constructed, so the
 * store owner is resolved only at that point.
 */
package com.calberio.route.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RouteViewModelFactoryProvider(
	private val owner: () -> ViewModelStoreOwner,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
	private val state: (() -> Bundle)?,
	private val fragment: Fragment
): (() -> ViewModelProvider.Factory) {
	override fun invoke(): ViewModelProvider.Factory {
		// owner() runs again on each invoke, and the fragment's Koin scope supplies the
		// definitions; the qualifier, parameters and state are passed on unchanged, even when
		// null.
		return getViewModelFactory(owner(), RouteViewModel::class, qualifier, parameters, state, fragment.getKoinScope())
	}
}
