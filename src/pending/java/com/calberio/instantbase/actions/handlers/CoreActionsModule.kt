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
 * Every definition here is a factory, so each resolution builds a fresh handler instance instead
 * of sharing one across callers.
 */
val coreActionsModule = module {
    val contactMspByPhoneDefinition = factory<ContactMSPByPhoneAction>(definition = ContactMspByPhoneDefinition)
    // Binding to CoreActionHandler as well as the concrete type lets all these handlers be
    // collected together by that interface; dropping a bind call removes that handler from the
    // collection while it stays resolvable by its own type.
    contactMspByPhoneDefinition.bind(CoreActionHandler::class)
    val goToLocationDefinition = factory<GoToLocationAction>(definition = GoToLocationDefinition)
    goToLocationDefinition.bind(CoreActionHandler::class)
    val deeplinkHandleDefinition = factory<DeeplinkHandleAction>(definition = DeeplinkHandleDefinition)
    deeplinkHandleDefinition.bind(CoreActionHandler::class)
    val goFromLocationDefinition = factory<GoFromLocationAction>(definition = GoFromLocationDefinition)
    goFromLocationDefinition.bind(CoreActionHandler::class)
    val bikeStationDetailedViewDefinition = factory<BikeStationDetailedViewAction>(definition = BikeStationDetailedViewDefinition)
    bikeStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val carSharingStationDetailedViewDefinition = factory<CarSharingStationDetailedViewAction>(definition = CarSharingStationDetailedViewDefinition)
    carSharingStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val carStationDetailedViewDefinition = factory<CarStationDetailedViewAction>(definition = CarStationDetailedViewDefinition)
    carStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val chargingStationDetailedViewDefinition = factory<ChargingStationDetailedViewAction>(definition = ChargingStationDetailedViewDefinition)
    chargingStationDetailedViewDefinition.bind(CoreActionHandler::class)
    // This one is built inline with no arguments, unlike its neighbours, which take their
    // construction from a separate definition value.
    val webExternalDisplayDefinition = factory { WebExternalDisplayAction() }
    webExternalDisplayDefinition.bind(CoreActionHandler::class)
    val kickScooterStationDetailedViewDefinition = factory<KickScooterStationDetailedViewAction>(definition = KickScooterStationDetailedViewDefinition)
    kickScooterStationDetailedViewDefinition.bind(CoreActionHandler::class)
    val openTimeSheetsDefinition = factory<OpenTimeSheetsAction>(definition = OpenTimeSheetsDefinition)
    openTimeSheetsDefinition.bind(CoreActionHandler::class)
    val webViewDisplayDefinition = factory<WebViewDisplayAction>(definition = WebViewDisplayDefinition)
    webViewDisplayDefinition.bind(CoreActionHandler::class)
    val selectSchedulesDefinition = factory<SelectSchedulesAction>(definition = SelectSchedulesDefinition)
    selectSchedulesDefinition.bind(CoreActionHandler::class)
    val openDialogDefinition = factory<OpenDialogAction>(definition = OpenDialogDefinition)
    openDialogDefinition.bind(CoreActionHandler::class)
    val openMapNavigationDefinition = factory<OpenMapNavigationAction>(definition = OpenMapNavigationDefinition)
    openMapNavigationDefinition.bind(CoreActionHandler::class)
    // These two are registered by their own type only, without the CoreActionHandler binding
    factory<OpenCarStationDetailedView>(definition = OpenCarStationDetailedViewDefinition)
    // Without a CoreActionHandler binding, these two can only be obtained by asking for their
    // exact type.
    factory<OpenCarStationDetailedViewWithPoi>(definition = OpenCarStationDetailedViewWithPoiDefinition)
}
