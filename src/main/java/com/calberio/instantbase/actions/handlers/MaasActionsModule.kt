/*
 * Registers the MaaS action classes and four domain helpers with Koin so they can be injected.
 * Each entry is a factory, so every resolution builds a fresh instance from the referenced
 * definition. The action entries are also bound to MaasActionHandler, so code that asks Koin for
 * all MaasActionHandler definitions receives every one of them. The domain helpers resolve only by
 * their own type.
 */
package com.calberio.instantbase.actions.handlers

import com.calberio.instantbase.actions.handlers.maas.ActivateProviderAction
import com.calberio.instantbase.actions.handlers.maas.BookThisCarAction
import com.calberio.instantbase.actions.handlers.maas.CancelBookingAction
import com.calberio.instantbase.actions.handlers.maas.CarSharingFormAction
import com.calberio.instantbase.actions.handlers.maas.DisplayBookingsAction
import com.calberio.instantbase.actions.handlers.maas.DownloadInvoiceAction
import com.calberio.instantbase.actions.handlers.maas.LinkProviderAction
import com.calberio.instantbase.actions.handlers.maas.LockWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.LockWithCodeWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.MaasActionHandler
import com.calberio.instantbase.actions.handlers.maas.MaasUsageTaxiWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.MspServiceManagementAction
import com.calberio.instantbase.actions.handlers.maas.QrCodeVehiclesWebServiceAction
import com.calberio.instantbase.actions.handlers.maas.ReturnWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.ReturnWithCodeWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.RideHailingFormAction
import com.calberio.instantbase.actions.handlers.maas.RideSharingFormAction
import com.calberio.instantbase.actions.handlers.maas.SpecifyRidehailingAddressAction
import com.calberio.instantbase.actions.handlers.maas.TodBookingEditAction
import com.calberio.instantbase.actions.handlers.maas.TodSearchAction
import com.calberio.instantbase.actions.handlers.maas.TodSearchReturnAction
import com.calberio.instantbase.actions.handlers.maas.UnlinkProviderAction
import com.calberio.instantbase.actions.handlers.maas.UsageWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.UsageWithCodeWebserviceAction
import com.calberio.instantbase.actions.handlers.maas.UsageWithQRCodeAction
import com.calberio.instantbase.actions.handlers.maas.domain.AddCreditCard
import com.calberio.instantbase.actions.handlers.maas.domain.CheckLocationPermission
import com.calberio.instantbase.actions.handlers.maas.domain.NavigateToBookings
import com.calberio.instantbase.actions.handlers.maas.domain.ShowPriceRange

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Internal, so it is visible only inside this compiled Kotlin module, and it has no effect until
 * it is included in the modules passed to Koin at startup.
 */
internal val maasActionsModule = module {
    // These four are not bound to MaasActionHandler, so they are reachable only by asking for
    // their exact type, for example get<AddCreditCard>(), and never appear in a collection of
    // action handlers.
    factory<AddCreditCard>(definition = AddCreditCardDefinition)
    factory<CheckLocationPermission>(definition = CheckLocationPermissionDefinition)
    factory<NavigateToBookings>(definition = NavigateToBookingsFactory)
    factory<ShowPriceRange>(definition = ShowPriceRangeFactory)

    // The type argument registers the concrete class as the primary type and bind adds
    // MaasActionHandler as a secondary type, so one definition answers both
    // get<ActivateProviderAction>() and a getAll<MaasActionHandler>() lookup.
    factory<ActivateProviderAction>(definition = ActivateProviderActionFactory) bind MaasActionHandler::class
    factory<BookThisCarAction>(definition = BookThisCarActionFactory) bind MaasActionHandler::class
    factory<MaasUsageTaxiWebserviceAction>(definition = MaasUsageTaxiWebserviceActionFactory) bind MaasActionHandler::class
    factory<QrCodeVehiclesWebServiceAction>(definition = QrCodeVehiclesWebServiceActionFactory) bind MaasActionHandler::class
    factory<CancelBookingAction>(definition = CancelBookingActionFactory) bind MaasActionHandler::class
    // Entries referencing a Definition-named value are registered exactly like the Factory-named
    // ones, because Koin treats the referenced value the same either way.
    factory<DisplayBookingsAction>(definition = DisplayBookingsDefinition) bind MaasActionHandler::class
    factory<DownloadInvoiceAction>(definition = DownloadInvoiceDefinition) bind MaasActionHandler::class
    factory<LinkProviderAction>(definition = LinkProviderDefinition) bind MaasActionHandler::class
    factory<LockWebserviceAction>(definition = LockWebserviceDefinition) bind MaasActionHandler::class
    factory<CarSharingFormAction>(definition = CarSharingFormDefinition) bind MaasActionHandler::class
    factory<RideHailingFormAction>(definition = RideHailingFormDefinition) bind MaasActionHandler::class
    factory<RideSharingFormAction>(definition = RideSharingFormDefinition) bind MaasActionHandler::class
    // A new handler added here needs both its own type argument and the bind clause; leaving out
    // bind keeps it injectable by type but hides it from anything collecting MaasActionHandler
    // instances.
    factory<LockWithCodeWebserviceAction>(definition = LockWithCodeWebserviceDefinition) bind MaasActionHandler::class
    factory<ReturnWithCodeWebserviceAction>(definition = ReturnWithCodeWebserviceDefinition) bind MaasActionHandler::class
    factory<UsageWithCodeWebserviceAction>(definition = UsageWithCodeWebserviceDefinition) bind MaasActionHandler::class
    factory<ReturnWebserviceAction>(definition = ReturnWebserviceDefinition) bind MaasActionHandler::class
    factory<SpecifyRidehailingAddressAction>(definition = SpecifyRidehailingAddressActionFactory) bind MaasActionHandler::class
    factory<UnlinkProviderAction>(definition = UnlinkProviderActionFactory) bind MaasActionHandler::class
    factory<UsageWebserviceAction>(definition = UsageWebserviceActionFactory) bind MaasActionHandler::class
    factory<UsageWithQRCodeAction>(definition = UsageWithQRCodeActionFactory) bind MaasActionHandler::class
    factory<MspServiceManagementAction>(definition = MspServiceManagementActionFactory) bind MaasActionHandler::class
    // Because factory is used rather than single, any state held inside one of these actions is
    // not shared between two resolutions.
    factory<TodSearchAction>(definition = TodSearchActionFactory) bind MaasActionHandler::class
    factory<TodSearchReturnAction>(definition = TodSearchReturnActionFactory) bind MaasActionHandler::class
    // Nothing here is constructed until Koin is asked for the type, so a failing dependency
    // surfaces at injection time rather than when the module loads.
    factory<TodBookingEditAction>(definition = TodBookingEditActionFactory) bind MaasActionHandler::class
}
