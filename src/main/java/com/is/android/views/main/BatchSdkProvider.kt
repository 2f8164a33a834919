/*
 * Looks up an optional BatchSDK in the given Koin scope on each call; getOrNull returns null when
 * no definition matches, so callers must handle absence.
 */
package com.`is`.android.views.main

import com.calberio.feature.interop.batch.BatchSDK
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class BatchSdkProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> BatchSDK? {
	override fun invoke(): BatchSDK? {
		return scope.getOrNull(qualifier, parameters)
	}
}
