/*
 * Adapts a plain lambda into a LiveData Observer whose equality depends on the wrapped lambda.
 */
package com.calberio.route.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class RouteFragmentObserver(val function: (Any?) -> Unit) : Observer<Any?>,
	FunctionAdapter {
	override fun onChanged(t: Any?) {
		function(t)
	}

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Any Observer that is also a FunctionAdapter counts as equal when its delegate equals this
	 * lambda, and hashCode uses the same delegate so the two agree.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> &&
			other is FunctionAdapter &&
			functionDelegate == other.functionDelegate
	}

	override fun hashCode() = functionDelegate.hashCode()

}
