package com.calberio.instantbase.actions.handlers

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for actions.
 */

private val coreActionsModule = module(createdAtStart = false) {
    // Each factory registration builds a new instance on every resolve. Parameters passed at
    // resolve time are ignored by these factories, because none of them reads the
    // ParametersHolder.
    factory(definition = ContactMSPByPhoneActionFactory)
    factory(definition = GoToLocationActionFactory)
    factory(definition = DeeplinkHandleActionFactory)
    factory(definition = GoFromLocationActionFactory)
    factory(definition = BikeStationDetailedViewActionFactory)
    factory(definition = CarSharingStationDetailedViewActionFactory)
    factory(definition = CarStationDetailedViewActionFactory)
    factory(definition = ChargingStationDetailedViewActionFactory)
    factory(definition = KickScooterStationDetailedViewActionFactory)
    factory(definition = OpenTimeSheetsActionFactory)
    factory(definition = WebViewDisplayActionFactory)
    factory(definition = SelectSchedulesActionFactory)
    factory(definition = OpenDialogActionFactory)
    factory(definition = OpenMapNavigationActionFactory)
    // CarStationDetailedViewActionFactory resolves these two types from the scope, so removing
    // either registration makes that resolve fail.
    factory(definition = OpenCarStationDetailedViewFactory)
    factory(definition = OpenCarStationDetailedViewWithPoiFactory)
}
private val ticketingActionsModule = module(createdAtStart = false) { ticketingActionsModuleDefinition }
private val idfmActionsModule = module(createdAtStart = false) { idfmActionsModuleDefinition }
private val maasActionsModule = module(createdAtStart = false) { maasActionsModuleDefinition }
private val maasProActionsModule = module(createdAtStart = false) { maasProActionsModuleDefinition }
private val ridesharingActionsModule = module(createdAtStart = false) { ridesharingActionsModuleDefinition }

/**
 * All modules use createdAtStart = false, so nothing is built when the modules load. If two
 * modules define the same type, list order decides which definition Koin keeps when overriding is
 * allowed.
 */
val actionHandlerModules: List<Module> = listOf(
    ridesharingActionsModule,
    maasProActionsModule,
    maasActionsModule,
    idfmActionsModule,
    ticketingActionsModule,
    coreActionsModule,
)
