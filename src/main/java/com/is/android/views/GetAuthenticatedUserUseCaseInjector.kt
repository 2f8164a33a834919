/*
 * Wraps resolution of GetAuthenticatedUserUseCase in a Function0 so callers can obtain it lazily;
 * nothing is looked up until invoke runs.
 */
package com.`is`.android.views

import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import di.rootScopeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetAuthenticatedUserUseCaseInjector(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any>
{
	override fun invoke(): Any
	{
		// Koin's get throws when no definition matches, so this lookup never returns null.
		return ((component as? KoinScopeComponent)?.scope ?: component.rootScopeOf()).get<GetAuthenticatedUserUseCase>(qualifier, parameters)
	}
}
