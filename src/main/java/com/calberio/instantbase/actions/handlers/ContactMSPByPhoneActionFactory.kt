/*
 * Creates a ContactMSPByPhoneAction for Koin on each invocation and needs nothing from the scope
 * or the passed parameters.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.ContactMSPByPhoneAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactMSPByPhoneActionFactory : Function2<Scope, ParametersHolder, ContactMSPByPhoneAction> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ContactMSPByPhoneAction()
}
