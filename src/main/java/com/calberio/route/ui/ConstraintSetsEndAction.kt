/*
 * Singleton no-op callback for any place that expects a () -> Unit end action.
 */
package com.calberio.route.ui

object ConstraintSetsEndAction: (() -> Unit) {
	override fun invoke() = Unit
}
