/*
 * Builds Koin dependency modules that register action handlers, and gathers them with modules
 * defined elsewhere into one list for loading. Each handler is declared as a factory, so Koin
 * makes a new instance on every lookup. Each is also bound to its family's handler interface, so a
 * lookup by that interface can find it.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.ridesharing.BookRidesharingTripAction
import com.calberio.instantbase.actions.handlers.ridesharing.CreateRidesharingTripAction
import com.calberio.instantbase.actions.handlers.ridesharing.RidesharingActionHandler
import com.calberio.instantbase.actions.handlers.ridesharing.ShowRidesharingTripAction
import com.calberio.instantbase.actions.handlers.ridesharing.domain.GetRidesharingAds
import com.calberio.instantbase.actions.handlers.ticketing.BuyMultipleTicketsAction
import com.calberio.instantbase.actions.handlers.ticketing.BuyTicketAction
import com.calberio.instantbase.actions.handlers.ticketing.BuyTicketOdAction
import com.calberio.instantbase.actions.handlers.ticketing.BuyTicketWithFilterAction
import com.calberio.instantbase.actions.handlers.ticketing.TicketingActionHandler
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The use case has no extra binding, so it resolves only by its own type; the three trip actions
 * are each also bound to RidesharingActionHandler.
 */
val ridesharingActionsModule: Module = module {
    factory<GetRidesharingAds>(definition = GetRidesharingAdsDefinition)
    factory<BookRidesharingTripAction>(definition = BookRidesharingTripActionDefinition) bind RidesharingActionHandler::class
    factory<CreateRidesharingTripAction>(definition = CreateRidesharingTripActionDefinition) bind RidesharingActionHandler::class
    factory<ShowRidesharingTripAction>(definition = ShowRidesharingTripActionDefinition) bind RidesharingActionHandler::class
}

/**
 * Visible only within its Kotlin compilation module; the four ticketing actions are built with no
 * arguments and are each bound to TicketingActionHandler.
 */
internal val ticketingActionsModule: Module = module {
    factory { BuyTicketAction() } bind TicketingActionHandler::class
    factory { BuyTicketOdAction() } bind TicketingActionHandler::class
    factory { BuyTicketWithFilterAction() } bind TicketingActionHandler::class
    factory { BuyMultipleTicketsAction() } bind TicketingActionHandler::class
}

/**
 * Every action handler module. If two modules define the same type, list order decides which
 * definition Koin keeps when overriding is allowed.
 */
val actionHandlerModules: List<Module> = listOf(
    ridesharingActionsModule,
    module(moduleDeclaration = MaasProActionsModuleBlock),
    maasActionsModule,
    module(moduleDeclaration = IdfmActionsModule),
    ticketingActionsModule,
    coreActionsModule,
)
