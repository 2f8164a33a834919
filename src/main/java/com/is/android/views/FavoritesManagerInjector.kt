package com.`is`.android.views

import com.`is`.android.domain.favorites.FavoritesManager
import di.rootScopeOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers FavoritesManager resolution to invoke time; qualifier and parameters may be null and are
 * passed through unchanged.
 */
class FavoritesManagerInjector(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any>
{
	override fun invoke(): Any
	{
		// Resolve from the component's own scope if it has one, otherwise from the root scope
		return ((component as? KoinScopeComponent)?.scope ?: component.rootScopeOf()).get<FavoritesManager>(qualifier, parameters)
	}
}
