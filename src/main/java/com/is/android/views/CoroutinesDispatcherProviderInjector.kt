/*
 * Defers a Koin lookup of CoroutinesDispatcherProvider into a no-argument function, and each
 * invoke resolves it again with the stored qualifier and parameters.
 */
package com.`is`.android.views

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import di.rootScopeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CoroutinesDispatcherProviderInjector(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any>
{
	override fun invoke(): Any
	{
		// A component that is a KoinScopeComponent supplies its own scope; any other component
		// falls back to rootScopeOf.
		return ((component as? KoinScopeComponent)?.scope ?: component.rootScopeOf()).get<CoroutinesDispatcherProvider>(qualifier, parameters)
	}
}
