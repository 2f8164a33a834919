/*
 * Resolves a FusedLocationClient from the component's Koin scope using the optional qualifier and
 * parameters. Each invoke repeats the lookup; whether it returns the same instance depends on the
 * Koin definition.
 */
package com.`is`.android.views.roadmapv2

import android.content.ComponentCallbacks
import com.calberio.core.util.location.FusedLocationClient
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class InjectFusedLocationClient(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : () -> FusedLocationClient {

	override fun invoke(): FusedLocationClient = callbacks.getKoinScope().get(qualifier, parameters)
}
