package com.`is`.android.views

import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import di.rootScopeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers the lookup until invoked, so the AppNetworkManagerImpl is resolved lazily rather than at
 * construction time.
 */
class AppNetworkManagerInjector(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any>
{
	override fun invoke(): Any
	{
		// Resolve from the component's own scope if it has one, otherwise from the root scope
		return ((component as? KoinScopeComponent)?.scope ?: component.rootScopeOf()).get<AppNetworkManagerImpl>(qualifier, parameters)
	}
}
