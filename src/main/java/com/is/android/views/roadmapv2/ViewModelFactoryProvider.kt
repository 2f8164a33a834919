/*
 * Creates a Koin ViewModelProvider.Factory for RoadMapViewModel, resolved in the fragment's Koin
 * scope with the optional qualifier and parameters. The owner supplier is called on every invoke
 * and cast to ViewModelStoreOwner, so a non-owner or null result throws.
 */
package com.`is`.android.views.roadmapv2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class ViewModelFactoryProvider(
	private val owner: () -> Any?,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
	private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
		owner() as ViewModelStoreOwner,
		RoadMapViewModel::class,
		qualifier,
		parameters,
		null,
		fragment.getKoinScope(),
	)
}
