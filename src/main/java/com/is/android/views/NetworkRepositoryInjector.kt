package com.`is`.android.views

import com.calberio.repository.core.data.transport.NetworkRepository
import di.rootScopeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lookup happens on each invoke, not at construction; a missing NetworkRepository definition fails
 * only when first invoked.
 */
class NetworkRepositoryInjector(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any>
{
	override fun invoke(): Any
	{
		// Resolve from the component's own scope if it has one, otherwise from the root scope
		return ((component as? KoinScopeComponent)?.scope ?: component.rootScopeOf()).get<NetworkRepository>(qualifier, parameters)
	}
}
