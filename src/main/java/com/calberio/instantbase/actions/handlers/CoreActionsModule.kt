/*
 * Registers the core action handlers with Koin as factory definitions, so each lookup builds a new
 * instance. Fifteen handlers are each declared under their own type and then bound to
 * CoreActionHandler as a secondary type, so code that asks Koin for CoreActionHandler instances
 * receives all of them together. Two car-station domain types are registered by their concrete
 * type alone. Each definition's construction logic lives in the named definition lambdas passed as
 * the definition argument, except the web external display handler, which is built inline.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.core.BikeStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.CarSharingStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.CarStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.ChargingStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.ContactMSPByPhoneAction
import com.calberio.instantbase.actions.handlers.core.CoreActionHandler
import com.calberio.instantbase.actions.handlers.core.DeeplinkHandleAction
import com.calberio.instantbase.actions.handlers.core.GoFromLocationAction
import com.calberio.instantbase.actions.handlers.core.GoToLocationAction
import com.calberio.instantbase.actions.handlers.core.KickScooterStationDetailedViewAction
import com.calberio.instantbase.actions.handlers.core.OpenDialogAction
import com.calberio.instantbase.actions.handlers.core.OpenMapNavigationAction
import com.calberio.instantbase.actions.handlers.core.OpenTimeSheetsAction
import com.calberio.instantbase.actions.handlers.core.SelectSchedulesAction
import com.calberio.instantbase.actions.handlers.core.WebExternalDisplayAction
import com.calberio.instantbase.actions.handlers.core.WebViewDisplayAction
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedView
import com.calberio.instantbase.actions.handlers.core.domain.OpenCarStationDetailedViewWithPoi

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * This module must be loaded into the Koin application at startup before any of these types can be
 * resolved.
 */
val coreActionsModule = module {
    // The definition returned by factory is kept in a val so that bind attaches the secondary type
    // to that same definition; calling factory again to bind would register a second, separate
    // definition.
    val contactMspByPhoneDefinition = factory<ContactMSPByPhoneAction>(definition = ContactMSPByPhoneActionFactory)
    // Without this bind, the handler can be resolved only by its concrete type and would not
    // appear among the CoreActionHandler results.
    contactMspByPhoneDefinition.bind(CoreActionHandler::class)
    val goToLocationDefinition = factory<GoToLocationAction>(definition = GoToLocationActionFactory)
    goToLocationDefinition.bind(CoreActionHandler::class)
    val deeplinkHandleDefinition = factory<DeeplinkHandleAction>(definition = DeeplinkHandleActionFactory)
    deeplinkHandleDefinition.bind(CoreActionHandler::class)
    val goFromLocationDefinition = factory<GoFromLocationAction>(definition = GoFromLocationActionFactory)
    goFromLocationDefinition.bind(CoreActionHandler::class)
    val bikeStationDetailedViewDefinition = factory<BikeStationDetailedViewAction>(definition = BikeStationDetailedViewActionFactory)
    bikeStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val carSharingStationDetailedViewDefinition = factory<CarSharingStationDetailedViewAction>(definition = CarSharingStationDetailedViewActionFactory)
    carSharingStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val carStationDetailedViewDefinition = factory<CarStationDetailedViewAction>(definition = CarStationDetailedViewActionFactory)
    carStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val chargingStationDetailedViewDefinition = factory<ChargingStationDetailedViewAction>(definition = ChargingStationDetailedViewActionFactory)
    chargingStationDetailedViewDefinition.bind(CoreActionHandler::class)
    // Built inline with a no-argument constructor instead of a named definition lambda, so it
    // takes no dependencies or parameters from the scope.
    val webExternalDisplayDefinition = factory { WebExternalDisplayAction() }
    webExternalDisplayDefinition.bind(CoreActionHandler::class)
    val kickScooterStationDetailedViewDefinition = factory<KickScooterStationDetailedViewAction>(definition = KickScooterStationDetailedViewActionFactory)
    kickScooterStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val openTimeSheetsDefinition = factory<OpenTimeSheetsAction>(definition = OpenTimeSheetsActionFactory)
    openTimeSheetsDefinition.bind(CoreActionHandler::class)
    val webViewDisplayDefinition = factory<WebViewDisplayAction>(definition = WebViewDisplayActionFactory)
    webViewDisplayDefinition.bind(CoreActionHandler::class)
    val selectSchedulesDefinition = factory<SelectSchedulesAction>(definition = SelectSchedulesActionFactory)
    selectSchedulesDefinition.bind(CoreActionHandler::class)
    val openDialogDefinition = factory<OpenDialogAction>(definition = OpenDialogActionFactory)
    openDialogDefinition.bind(CoreActionHandler::class)
    val openMapNavigationDefinition = factory<OpenMapNavigationAction>(definition = OpenMapNavigationActionFactory)
    openMapNavigationDefinition.bind(CoreActionHandler::class)
    // These two are registered by their own type only, without the CoreActionHandler binding
    factory<OpenCarStationDetailedView>(definition = OpenCarStationDetailedViewFactory)
    factory<OpenCarStationDetailedViewWithPoi>(definition = OpenCarStationDetailedViewWithPoiFactory)
}
