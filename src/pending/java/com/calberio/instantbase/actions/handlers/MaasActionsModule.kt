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

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Every entry is a factory, so Koin builds a new instance on each resolution and no handler or use
 * case is shared between callers.
 */
internal val maasActionsModule = module {

    // The domain use cases below are registered under their own type only, without the
    // MaasActionHandler bind, so they never show up among the handlers.
    factory {
        AddCreditCard()
    }

    // androidContext() throws unless the Koin application was started with androidContext(...), so
    // this factory fails at resolution time without it.
    factory {
        CheckLocationPermission(
            context = androidContext(),
            openDialogFlow = get()
        )
    }

    factory {
        NavigateToBookings()
    }

    factory {
        ShowPriceRange()
    }

    // Each handler is also bound to MaasActionHandler, so get<MaasActionHandler>() alone is
    // ambiguous; the handlers are meant to be collected with getAll<MaasActionHandler>(). A
    // handler added without this bind is left out of that list.
    factory {
        ActivateProviderAction(
            maasActionFactory = get()
        )
    } bind MaasActionHandler::class

    factory {
        BookThisCarAction(
            maasActionFactory = get()
        )
    } bind MaasActionHandler::class

    // The webservice actions from here on take the same three dependencies, resolved by type; a
    // missing definition for any of them makes resolving the handler throw.
    factory {
        MaasUsageTaxiWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get()
        )
    } bind MaasActionHandler::class

    factory {
        QrCodeVehiclesWebServiceAction(
            maasAction = get()
        )
    } bind MaasActionHandler::class

    factory {
        CancelBookingAction(
            maaSBookingProvider = get()
        )
    } bind MaasActionHandler::class

    factory {
        DisplayBookingsAction(
            maaSBookingProvider = get()
        )
    } bind MaasActionHandler::class

    // Five dependencies are resolved each time this handler is built; if any one has no
    // definition, the whole handler fails to resolve.
    factory {
        DownloadInvoiceAction(
            maaSBookingProvider = get(),
            getOutputPdfFile = get(),
            maasLinkUrlProvider = get(),
            ohSnapTracker = get(),
            shareDownloadUriProvider = get()
        )
    } bind MaasActionHandler::class

    factory {
        LinkProviderAction(
            maaSProfileProvider = get(),
            maasActionFactory = get()
        )
    } bind MaasActionHandler::class

    factory {
        LockWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get()
        )
    } bind MaasActionHandler::class

    factory {
        CarSharingFormAction(
            carProvider = get(),
            watchStartEndDatesUseCase = get()
        )
    } bind MaasActionHandler::class

    factory {
        RideHailingFormAction(
            rideProvider = get(),
            prefsController = get()
        )
    } bind MaasActionHandler::class

    factory {
        RideSharingFormAction(
            carPoolingProvider = get(),
            getIsCarPoolingAvailable = get(),
            watchStartEndDatesUseCase = get(),
            getCurrencyUseCase = get()
        )
    } bind MaasActionHandler::class

    factory {
        LockWithCodeWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get(),
        )
    } bind MaasActionHandler::class

    factory {
        ReturnWithCodeWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get(),
        )
    } bind MaasActionHandler::class

    factory {
        UsageWithCodeWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get(),
        )
    } bind MaasActionHandler::class

    factory {
        ReturnWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get(),
        )
    } bind MaasActionHandler::class

    // This handler has no dependencies, yet it still needs the bind to be returned with the other
    // handlers.
    factory {
        SpecifyRidehailingAddressAction()
    } bind MaasActionHandler::class

    factory {
        UnlinkProviderAction(
            maasActionFactory = get()
        )
    } bind MaasActionHandler::class

    factory {
        UsageWebserviceAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get()
        )
    } bind MaasActionHandler::class

    factory {
        UsageWithQRCodeAction(
            maaSWebServicesProvider = get(),
            myMobilityProvider = get(),
            maasAction = get()
        )
    } bind MaasActionHandler::class

    factory {
        MspServiceManagementAction(
            mspServiceManagementProvider = get(),
            maasActionOptions = get(),
            maasLinkUrlProvider = get(),
            maasAction = get()
        )
    } bind MaasActionHandler::class

    // The three Tod handlers take only maasAction, passed by name to match their constructor
    // parameters.
    factory {
        TodSearchAction(maasAction = get())
    } bind MaasActionHandler::class

    factory {
        TodSearchReturnAction(maasAction = get())
    } bind MaasActionHandler::class

    factory {
        TodBookingEditAction(maasAction = get())
    } bind MaasActionHandler::class

}
