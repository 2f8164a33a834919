/*
 * Registers four action factories in a Koin module, each built by its matching definition object
 * and exposed both as its own type and as IdfmActionHandler.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.idfm.IdfmActionHandler
import com.calberio.instantbase.actions.handlers.idfm.LoginEnterpriseAction
import com.calberio.instantbase.actions.handlers.idfm.SelectTicketingAction
import com.calberio.instantbase.actions.handlers.idfm.SupportEnterpriseAction
import com.calberio.instantbase.actions.handlers.idfm.VelibPurchaseTimeAction

import org.koin.core.module.Module
import org.koin.dsl.bind

object IdfmActionsModule : (Module) -> Unit {

    /**
     * Must run inside module setup, before any handler is requested, or none of these types can be
     * resolved.
     */
    override fun invoke(module: Module) {
        with(module) {
            // Because of the secondary bind, requests for every IdfmActionHandler return all four,
            // and factory makes a new instance per request.
            factory<VelibPurchaseTimeAction>(definition = VelibPurchaseTimeDefinition) bind IdfmActionHandler::class
            factory<SelectTicketingAction>(definition = SelectTicketingDefinition) bind IdfmActionHandler::class
            factory<LoginEnterpriseAction>(definition = LoginEnterpriseDefinition) bind IdfmActionHandler::class
            factory<SupportEnterpriseAction>(definition = SupportEnterpriseDefinition) bind IdfmActionHandler::class
        }
    }
}
