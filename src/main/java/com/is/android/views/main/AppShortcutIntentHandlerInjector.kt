/*
 * Resolves an AppShortcutIntentHandler from the given component's Koin scope on every call,
 * passing the stored qualifier and optional parameter producer.
 */
package com.`is`.android.views.main

import android.content.ComponentCallbacks
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AppShortcutIntentHandlerInjector(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?
) : () -> AppShortcutIntentHandler {
	override fun invoke(): AppShortcutIntentHandler {
		// Uses get rather than getOrNull, so a missing definition throws instead of returning
		// null.
		return callbacks.getKoinScope().get(qualifier, parameters)
	}
}
