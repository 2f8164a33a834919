/*
 * Looks up an optional RedirectToMaas in the given Koin scope on each call; getOrNull returns null
 * when no definition matches, so callers must handle its absence.
 */
package com.`is`.android.views.main

import com.calberio.feature.interop.maas.RedirectToMaas
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class RedirectToMaasProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> RedirectToMaas? {
	override fun invoke(): RedirectToMaas? {
		return scope.getOrNull(qualifier, parameters)
	}
}
