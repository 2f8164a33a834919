/*
 * Creates a WebViewDisplayAction for Koin on each call and ignores both the scope and the
 * parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.WebViewDisplayAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewDisplayActionFactory : Function2<Scope, ParametersHolder, WebViewDisplayAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WebViewDisplayAction()
}
