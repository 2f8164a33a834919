/*
 * Resolves an optional IPaymentCompleted from the given Koin scope on each invoke, yielding null
 * instead of failing when none is registered.
 */
package com.`is`.android.views

import com.calberio.feature.interop.bilettique.IPaymentCompleted
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class IPaymentCompletedOrNullInjector(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Any?>
{
	override fun invoke(): Any?
	{
		return scope.getOrNull<IPaymentCompleted>(qualifier, parameters)
	}
}
