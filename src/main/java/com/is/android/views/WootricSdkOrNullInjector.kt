/*
 * Looks up WootricSDK in the supplied scope when invoked; getOrNull lets the result be null when
 * the scope has no definition for it.
 */
package com.`is`.android.views

import com.calberio.feature.interop.wootric.WootricSDK
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class WootricSdkOrNullInjector(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any?>
{
	override fun invoke(): Any?
	{
		return scope.getOrNull<WootricSDK>(qualifier, parameters)
	}
}
