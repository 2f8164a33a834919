/*
 * Wires the action repositories into Koin: six family repositories are each built from every
 * registered handler of their family, and a ServerActionRepository is built from those
 * repositories through their shared ActionRepository binding. ActionsModule passes this module on
 * together with actionHandlerModules, which supply the handlers that the getAll calls collect.
 * Every definition is a single, so each repository is created once, the first time it is resolved.
 */
package com.calberio.instantbase.actions.koin

import com.calberio.core.data.actions.ActionInterop
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.instantbase.actions.DefaultActionInterop
import com.calberio.instantbase.actions.ServerActionRepository
import com.calberio.instantbase.actions.handlers.actionHandlerModules
import com.calberio.instantbase.actions.handlers.core.CoreActionHandler
import com.calberio.instantbase.actions.handlers.idfm.IdfmActionHandler
import com.calberio.instantbase.actions.handlers.maas.MaasActionHandler
import com.calberio.instantbase.actions.handlers.maaspro.MaasProActionHandler
import com.calberio.instantbase.actions.handlers.ridesharing.RidesharingActionHandler
import com.calberio.instantbase.actions.handlers.ticketing.TicketingActionHandler
import com.calberio.instantbase.actions.repositories.ActionRepository
import com.calberio.instantbase.actions.repositories.CoreActionRepository
import com.calberio.instantbase.actions.repositories.IdfmActionRepository
import com.calberio.instantbase.actions.repositories.MaasActionRepository
import com.calberio.instantbase.actions.repositories.MaasProActionRepository
import com.calberio.instantbase.actions.repositories.RidesharingActionRepository
import com.calberio.instantbase.actions.repositories.TicketingActionRepository
import com.calberio.instantbase.actions.handlers.ActionHandler
import com.calberio.model.core.data.action.Action
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

internal class ActionsModule : KoinModuleInterface {
    override fun koinModules(): List<Module> = listOf(actionRepositoriesModule) + actionHandlerModules
}

val actionRepositoriesModule = module {
    // getAll matches on the handler's class, with generic arguments erased, so it returns every
    // registered MaasActionHandler. distinct() drops repeated entries, and bind makes the
    // repository visible to getAll of ActionRepository.
    single { MaasActionRepository(getAll<MaasActionHandler<Action.Maas>>().distinct()) } bind ActionRepository::class
    single { CoreActionRepository(getAll<CoreActionHandler<Action.Core>>().distinct()) } bind ActionRepository::class
    single { RidesharingActionRepository(getAll<RidesharingActionHandler<Action.RideSharing>>().distinct()) } bind ActionRepository::class
    single { IdfmActionRepository(getAll<IdfmActionHandler<Action.Idfm>>().distinct()) } bind ActionRepository::class
    single { MaasProActionRepository(getAll<MaasProActionHandler<Action.MaasPro>>().distinct()) } bind ActionRepository::class
    single { TicketingActionRepository(getAll<TicketingActionHandler<Action.Ticketing>>().distinct()) } bind ActionRepository::class
    // getAll finds the six repositories above through their bind clauses, and get() resolves the
    // first argument from its declared type.
    single { ServerActionRepository(get(), getAll<ActionRepository<Action, ActionHandler<Action>>>().distinct()) }
    // This is registered only under ActionInterop, so asking for DefaultActionInterop by its own
    // type finds no definition.
    single<ActionInterop> { DefaultActionInterop() }
}
