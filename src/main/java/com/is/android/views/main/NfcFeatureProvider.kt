/*
 * Looks up an optional NfcFeature in the given Koin scope on each call; getOrNull returns null
 * when no definition matches, so callers must handle absence.
 */
package com.`is`.android.views.main

import com.calberio.feature.interop.nfc.NfcFeature
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class NfcFeatureProvider(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> NfcFeature? {
	override fun invoke(): NfcFeature? {
		return scope.getOrNull(qualifier, parameters)
	}
}
