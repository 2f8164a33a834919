/*
 * Converts web-service action responses into the app's Action model. toPlaceTypeAction keeps
 * entries whose elementType it recognises, maps each one to a priority type and hands it to
 * toAction. toAction resolves a label resource from labelKey, then branches on actionType to build
 * one concrete Action, using the caller's context arguments to fill the required fields. When a
 * label is missing or a required argument is null, toAction throws, and toPlaceTypeAction logs the
 * failure and drops that entry. The ticket-buying variants are built from product lists by the
 * private toBuy* helpers, while getActionLabelRes and getActionPopupDialog turn server keys into
 * string resources.
 */
package com.calberio.webservice.actions.data

import androidx.annotation.StringRes
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.action.Popup
import com.calberio.model.core.data.action.TaggingInfo
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.webservice.actions.R

/**
 * Every element gets the same context arguments, so they must describe the single place or booking
 * the whole list belongs to. allowIgnoringLabel is not passed on and so stays false, which means
 * an element with an unknown labelKey throws and is dropped. The result holds only elements whose
 * type is recognised and whose conversion succeeded, in their original order.
 */
internal fun List<ActionResponse>.toPlaceTypeAction(
    parentId: String? = null,
    id: String? = null,
    externalId: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    destinationPoi: Poi? = null,
    date: String? = null,
    taggingInfo: TaggingInfo? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
    linkParameters: LinkParameters? = null,
    engineType: String? = null,
    askUserForSop: Boolean = false,
    quoteId: String? = null,
    vehicleName: String? = null,
    price: Int? = null
) = mapNotNull {
    // toAction throws a NullPointerException from its !! checks when the label is missing or a
    // required argument is null for the chosen branch. Catching here means one bad entry is lost
    // instead of the whole list.
    try {
        // PRIMARY_ACTION becomes PRIMARY, SECONDARY_ACTION becomes SECONDARY and INFO_ACTION
        // becomes TERTIARY. Any other elementType, including null, yields null, and mapNotNull
        // skips it.
        when (it.elementType) {
            "PRIMARY_ACTION" -> it.toAction(
                Action.Type.PRIMARY,
                parentId,
                id,
                externalId,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters,
                engineType = engineType,
                askUserForSop = askUserForSop,
                quoteId = quoteId,
                vehicleName = vehicleName,
                price = price
            )
            "SECONDARY_ACTION" -> it.toAction(
                Action.Type.SECONDARY,
                parentId,
                id,
                externalId,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters,
                engineType = engineType,
                askUserForSop = askUserForSop,
                quoteId = quoteId,
                vehicleName = vehicleName,
                price = price
            )
            "INFO_ACTION" -> it.toAction(
                Action.Type.TERTIARY,
                parentId,
                id,
                externalId,
                brandId,
                poi,
                destinationPoi,
                date,
                taggingInfo,
                stopArea,
                linkParameters,
                engineType = engineType,
                askUserForSop = askUserForSop,
                quoteId = quoteId,
                vehicleName = vehicleName,
                price = price
            )
            else -> null
        }
    } catch (e: Exception) {
        // Logs the failed response as the parameter, with the response class's simple name as the
        // message.
        Timber.e(
            t = e,
            message = ActionResponse::class.simpleName ?: "Unknown",
            parameter = it
        )
        null
    }
}

/**
 * Each branch that applies !! to an argument throws when the caller has not supplied that
 * argument. For example, "CancelBookingAction" needs both brandId and id, and "GoToLocationAction"
 * needs poi. The function returns null directly only when actionType is unrecognised.
 */
internal fun ActionResponse.toAction(
    type: Action.Type,
    parentId: String? = null,
    id: String? = null,
    externalId: String? = null,
    brandId: String? = null,
    poi: Poi? = null,
    destinationPoi: Poi? = null,
    date: String? = null,
    taggingInfo: TaggingInfo? = null,
    stopArea: Place.StopArea.StopAreaAction? = null,
    linkParameters: LinkParameters? = null,
    allowIgnoringLabel: Boolean = false,
    engineType: String? = null,
    askUserForSop: Boolean = false,
    quoteId: String? = null,
    vehicleName: String? = null,
    price: Int? = null
): Action? {
    // This is null for a null labelKey or any key that getActionLabelRes does not list.
    val labelRes = getActionLabelRes(labelKey)
    // A missing label is only tolerated when allowIgnoringLabel is set, otherwise this throws
    if (allowIgnoringLabel.not() && labelRes == null) labelRes!!
    // Once past the check above, labelRes can only be null when allowIgnoringLabel is true, and
    // then 0 is used as the label resource.
    val safeLabelRes = labelRes ?: 0

    // A response with no enabled flag builds a disabled action.
    val safeEnabled = enabled ?: false

    // Several server action names share one model class. For example,
    // "SearchRideSharingTripAction" and "GoToLocationAction" both build GoToLocation, and
    // "MaasUsageWithQuoteWebserviceAction" differs from "MaasUsageWebserviceAction" only by
    // showQuoteBefore = true. A few constructors take labelRes or brandId first (RideHailingForm,
    // RideSharingForm, DisplayBookings, MspServiceManagement), so check the argument order when
    // editing them.
    return when (actionType) {
        "SearchRideSharingTripAction", "GoToLocationAction" ->
            Action.Core.GoToLocation(type, safeEnabled, safeLabelRes, poi!!, taggingInfo)
        "Call" -> Action.Core.ContactMsp(
            type, safeEnabled, safeLabelRes, phoneNumber, brandId
        )
        "ShowRideSharingTripAction" -> Action.RideSharing.ShowTrip(
            type,
            safeEnabled,
            safeLabelRes,
            poi?.id!!,
            parentId!!,
            id!!
        )
        "BookRideSharingTripAction" -> Action.RideSharing.BookTrip(
            type,
            safeEnabled,
            safeLabelRes,
            poi?.id!!,
            parentId!!,
            id!!
        )
        "OpenTimeTablesAction" -> Action.Core.OpenTimeSheets(
            type, safeEnabled, safeLabelRes, stopArea!!
        )
        "SelectSchedulesAction" -> Action.Core.SelectSchedules(
            type, safeEnabled, safeLabelRes
        )
        "BikeStationDetailedViewAction" -> Action.Core.BikeStationDetailedView(
            type, safeEnabled, safeLabelRes, parentId!!, brandId!!, poi, taggingInfo
        )
        "MaasUsageWebserviceAction" -> Action.Maas.UsageWebservice(
            type,
            safeEnabled,
            safeLabelRes,
            id!!,
            brandId!!,
            poi = poi,
            taggingInfo = taggingInfo,
            askUserForSop = askUserForSop
        )
        "MaasUsageWithQuoteWebserviceAction" -> Action.Maas.UsageWebservice(
            type,
            safeEnabled,
            safeLabelRes,
            id!!,
            brandId!!,
            poi = poi,
            taggingInfo = taggingInfo,
            askUserForSop = askUserForSop,
            showQuoteBefore = true
        )
        "SelectTicketingAction_VN" -> Action.Idfm.SelectTicketing(
            type, safeEnabled, safeLabelRes
        )
        "MaasUsageWithCodeWebserviceAction" -> Action.Maas.UsageWithCodeWebservice(
            type, safeEnabled, safeLabelRes, brandId!!, askUserForSop, vehicleName
        )
        "MaasReturnWebserviceAction" -> Action.Maas.ReturnWebservice(
            type, safeEnabled, safeLabelRes, id!!, brandId!!
        )
        "CarStationDetailedViewAction" -> Action.Core.CarStationDetailedView(
            type, safeEnabled, safeLabelRes, parentId!!, brandId!!, poi, date, taggingInfo
        )
        "CarSharingMapAction" -> Action.Core.CarSharingStationMapDetailedView(
            type, safeEnabled, safeLabelRes, externalId ?: parentId!!, brandId!!, poi, date, taggingInfo
        )
        "UnlockQrCodeAction" -> Action.Maas.UsageWithQrCode(
            type, safeEnabled, safeLabelRes, poi, taggingInfo
        )
        "KickscooterStationDetailedView" -> Action.Core.KickScooterStationDetailedView(
            type, safeEnabled, safeLabelRes, parentId!!, brandId!!, poi, taggingInfo
        )
        "ChargingStationDetailedViewAction" -> Action.Core.ChargingStationDetailedView(
            type, safeEnabled, safeLabelRes, parentId!!, poi, date
        )
        "RideHailingFormAction" -> Action.Maas.RideHailingForm(
            safeLabelRes, type, safeEnabled, null, null, null
        )
        "RideSharingFormAction" -> Action.Maas.RideSharingForm(
            safeLabelRes, type, safeEnabled, null, null, null
        )
        "SpecifyRideHailingAddress" -> Action.Maas.SpecifyRidehailingAddress(
            type, safeEnabled, safeLabelRes, brandId, poi, destinationPoi, date
        )
        "CancelBookingAction" -> Action.Maas.CancelBooking(
            type, safeEnabled, safeLabelRes, brandId!!, id!!
        )
        "WebViewDisplayAction" -> Action.Core.WebViewDisplay(
            type, safeEnabled, safeLabelRes, mobileLink?.android
                ?: uri!!
        )
        "WebExternalDisplayAction" -> {
            // When internalLink is true, the Android mobile link is required and opened as a
            // deeplink. When it is false or null, the action opens externally, using the Android
            // link if present and otherwise uri, which must then be non-null.
            if (internalLink == true) {
                Action.Core.Deeplink(
                    type, safeEnabled, safeLabelRes, mobileLink?.android!!
                )
            } else {
                Action.Core.WebExternalDisplay(
                    type, safeEnabled, safeLabelRes, mobileLink?.android
                        ?: uri!!,
                    taggingInfo, brandId
                )
            }
        }
        "MaasLockWebserviceAction" -> Action.Maas.LockWebservice(
            type,
            safeEnabled,
            safeLabelRes,
            id!!,
            brandId!!
        )
        "MaasLockWithCodeWebserviceAction" -> Action.Maas.LockWithCodeWebservice(
            type,
            safeEnabled,
            safeLabelRes,
            brandId!!,
            vehicleName
        )
        "CarSharingFormAction" -> Action.Maas.CarSharingForm(
            type, safeEnabled, safeLabelRes, poi, taggingInfo
        )
        "CreateRideSharingTripAction" -> Action.RideSharing.CreateTrip(
            type,
            safeEnabled,
            safeLabelRes,
            parentId!!,
            poi!!
        )
        "GoFromLocationAction" -> Action.Core.GoFromLocation(
            type, safeEnabled, safeLabelRes, poi!!, taggingInfo
        )
        "DisplayBookingsAction" -> Action.Maas.DisplayBookings(
            safeLabelRes, type, safeEnabled
        )
        "DownloadInvoice" -> Action.Maas.DownloadInvoice(
            type, safeEnabled, safeLabelRes, brandId!!, id!!
        )
        "OpenMapNavigationAction" -> Action.Core.OpenMapNavigation(
            type, safeEnabled, safeLabelRes, poi, destinationPoi
        )
        "ActivateProvider" -> Action.Maas.ActivateProvider(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "UnlinkProvider" -> Action.Maas.UnlinkProvider(
            type, safeEnabled, safeLabelRes, brandId!!, taggingInfo
        )
        "LinkProvider" -> Action.Maas.LinkProvider(
            type,
            safeEnabled,
            safeLabelRes,
            brandId!!
        )
        "LoginEnterpriseAction" -> Action.Idfm.LoginEnterprise(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "EnterpriseSupportAction" -> Action.Idfm.EnterpriseSupport(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "VelibFormAction" -> Action.Idfm.VelibPurchase(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "BuyTicket" -> {
            // Only products that carry a subNetworkId take part in choosing the ticket variant.
            val productsWithSubNetworkId = products.count { it.subNetworkId != null }
            when {
                // With no such product this yields null, and the elvis below falls back to a plain
                // BuyTicket with no product data.
                productsWithSubNetworkId == 0 -> null
                // With exactly one, a full origin-destination product is preferred. For example, a
                // product with subNetworkId "x" and all four departure and arrival fields gives
                // BuyTicketOD. If its arrivalName is null, toBuyTicketWithFilter runs instead,
                // which never returns null, and gives a filter list of ["x"].
                productsWithSubNetworkId == 1 -> {
                    products.toBuyTicketOD(type, safeEnabled, safeLabelRes)
                        ?: products.toBuyTicketWithFilter(type, safeEnabled, safeLabelRes)
                }
                else -> products.toBuyTickets(type, safeEnabled, safeLabelRes)
            } ?: Action.Ticketing.BuyTicket(
                type, safeEnabled, safeLabelRes
            )
        }
        "TodSearchAction" -> Action.Maas.TodSearch(
            type, safeEnabled, safeLabelRes, parentId, poi, destinationPoi
        )
        "TodReturnSearchAction" -> Action.Maas.TodSearchReturn(
            type, safeEnabled, safeLabelRes, parentId, poi, destinationPoi
        )
        "TodBookingEditAction" -> Action.Maas.TodBookingEditAction(
            type, safeEnabled, safeLabelRes, id!!, parentId, poi, destinationPoi
        )
        "OpenDialogAction" -> Action.Core.OpenDialogAction(
            type, safeEnabled, safeLabelRes, getActionPopupDialog(popUpLabelKey)!!
        )
        "DetailsFormAction" -> Action.Maas.MspDetails(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "MaasReturnWithCodeWebserviceAction" -> Action.Maas.ReturnWithCodeWebservice(
            type, safeEnabled, safeLabelRes, brandId!!
        )
        "BookThisCarAction" -> Action.Maas.BookThisCar(
            type,
            safeEnabled,
            safeLabelRes,
            brandId!!,
            id!!,
            parentId,
            poi,
            taggingInfo,
            engineType,
            quoteId,
            vehiclePrice = price,
            vehicleName = vehicleName
        )
        "ServicesManagementViewAction" -> Action.Maas.MspServiceManagement(
            brandId!!, type, safeEnabled, safeLabelRes
        )
        else -> {
            // An unrecognised actionType is logged through Timber.parser together with this
            // response and a new stack trace. The explicit return null exits toAction instead of
            // producing a value from the when.
            Timber.parser(actionType ?: "Action", this@toAction, Exception().fillInStackTrace())
            return null
        }
    }
}

/**
 * Merges the products of every "BuyTicket" response into one BuyTickets action, which is always
 * PRIMARY, enabled and has labelRes -1. distinct() depends on Product equality, so a product
 * repeated across responses counts once. The result is null when there are no products, and it is
 * also null when none of them has a subNetworkId, because toBuyTickets then returns null.
 */
fun List<ActionResponse>.toBuyAllTickets(): Action.Ticketing.BuyTickets? {
    val allProducts = filter { it.actionType == "BuyTicket" }
        .flatMap { it.products }
        .distinct()
    // This is built before the emptiness check, and it is only discarded when allProducts is
    // empty.
    val tickets = allProducts.toBuyTickets(Action.Type.PRIMARY, true, -1)
    return if (allProducts.isNotEmpty()) tickets else null
}

/**
 * Sorts products into complete origin-destination pairs and sub-network ids whose route data is
 * incomplete. Products without a subNetworkId are ignored. For example, [{x, all fields}, {y,
 * arrivalName null}, {no subNetworkId}] gives ods [OD(x…)] and invalid ids ["y"].
 */
private fun List<ActionResponse.Product>.toBuyTickets(
    type: Action.Type, enabled: Boolean, labelRes: Int
): Action.Ticketing.BuyTickets? {
    // This holds one entry per product whose subNetworkId and all four departure and arrival
    // fields are present.
    val ods = mutableListOf<Action.Ticketing.BuyTickets.OD>()
    // This holds subNetworkIds of products missing at least one departure or arrival field.
    // Duplicates are kept.
    val invalidProductNetworkIds = mutableListOf<String>()
    forEach {
        if (it.subNetworkId != null) {
            if (it.departureId != null && it.departureName != null && it.arrivalId != null && it.arrivalName != null) ods.add(
                Action.Ticketing.BuyTickets.OD(
                    it.subNetworkId,
                    it.departureId,
                    it.departureName,
                    it.arrivalId,
                    it.arrivalName
                )
            )
            else invalidProductNetworkIds.add(it.subNetworkId)
        }
    }
    // Returning null here lets callers fall back to another action. When called with two or more
    // sub-networked products, at least one of the two lists is non-empty, so the result is
    // non-null.
    if (ods.isEmpty() && invalidProductNetworkIds.isEmpty()) return null
    return Action.Ticketing.BuyTickets(
        type,
        enabled,
        labelRes,
        ods,
        invalidProductNetworkIds
    )
}

/**
 * Returns an OD action built from the first product that has all five routing fields. It returns
 * null when no product qualifies, which lets the caller try the filter variant.
 */
private fun List<ActionResponse.Product>.toBuyTicketOD(
    type: Action.Type, enabled: Boolean, labelRes: Int
): Action.Ticketing.BuyTicketOD? = firstOrNull {
    it.run {
        subNetworkId != null && arrivalId != null && arrivalName != null && departureId != null && departureName != null
    }
}?.run {
    // The predicate above has already checked each field used with !!, so these assertions hold
    // for the chosen product. The filter key is the literal "subNetworkId".
    Action.Ticketing.BuyTicketOD(
        type = type,
        enabled = enabled,
        labelRes = labelRes,
        subNetworkIdFilterKey = "subNetworkId",
        subNetworkId = subNetworkId!!,
        departureId = departureId!!,
        departureName = departureName!!,
        arrivalId = arrivalId!!,
        arrivalName = arrivalName!!
    )
}

/**
 * Always builds an action, even when the list is empty. It filters on "subNetworkId", and the
 * filter values are the non-null subNetworkIds of the products, in order and including duplicates.
 */
private fun List<ActionResponse.Product>.toBuyTicketWithFilter(
    type: Action.Type, enabled: Boolean, labelRes: Int
) = Action.Ticketing.BuyTicketWithFilter(
    type,
    enabled,
    labelRes,
    "subNetworkId",
    mapNotNull {
        // A product whose subNetworkId is null is dropped by mapNotNull, and a product whose read
        // throws is logged and dropped too.
        try {
            it.subNetworkId
        } catch (e: Exception) {
            Timber.e(
                t = e,
                message = ActionResponse.Product::class.simpleName ?: "Unknown",
                parameter = it
            )
            null
        }
    }
)

/**
 * Maps a server label key to an action string resource. Matching is case-sensitive, and the
 * ride-sharing keys are lowercase. Several keys share one resource: for example, "BUY_TICKET",
 * "BUY_TICKET_VN" and "BUY_TICKET_TP" all give action_buy_ticket, and the three car-sharing
 * station keys give action_see_car_station_detail. A null result makes toAction throw unless
 * ignoring the label is allowed.
 */
@StringRes
fun getActionLabelRes(labelKey: String?) = when (labelKey) {
    // ACTION LABELS
    "LOCK_CAR" -> R.string.action_lock_car
    "UNLOCK_CAR" -> R.string.action_unlock_car
    "SEE_CAR_STATION_DETAIL" -> R.string.action_see_car_station_detail
    "SEE_CAR_SHARINGSTATION_VEHICLE", "SEE_CAR_SHARINGSTATION_VEHICLES" -> R.string.action_see_car_station_detail
    "SEE_CAR_SHARING_STATION_VEHICLES" -> R.string.action_see_car_station_detail
    "GO_THERE" -> R.string.action_go_there
    "SEE_BIKE_STATION_DETAIL" -> R.string.action_see_bike_station_detail
    "RENT_BIKE" -> R.string.action_rent_bike
    "UNLOCK_BIKE" -> R.string.action_unlock_bike
    "SEE_KICKSCOOTER_STATION_DETAIL" -> R.string.action_see_kickscooter_station_detail
    "UNLOCK_KICKSCOOTER" -> R.string.action_unlock_kickscooter
    "SEE_VEHICLES" -> R.string.action_see_vehicles
    "SEE_VEHICLE" -> R.string.action_see_vehicle_details
    "CANCEL_BOOKING" -> R.string.action_cancel_booking
    "BOOK_THIS_CAR" -> R.string.action_book_this_car
    "RETURN_CAR" -> R.string.action_return_car
    "RETURN_TRIP" -> R.string.action_return_trip
    "OPEN_CARSHARING_FORM" -> R.string.action_open_carsharing_form
    "MORE_INFO" -> R.string.action_more_info
    "MODIFY_FORM" -> R.string.action_modify_form
    "OPEN_WEBSITE" -> R.string.action_open_website
    "BOOKINGS" -> R.string.action_see_bookings
    "CONTACT_MSP" -> R.string.action_contact_msp
    "ABOUT_MSP" -> R.string.action_about_msp
    "SEE_FAQ" -> R.string.action_see_faq
    "CGU" -> R.string.action_cgu
    "BUY_TICKET" -> R.string.action_buy_ticket
    "BUY_TICKET_VN" -> R.string.action_buy_ticket
    "DOWNLOAD_INVOICE" -> R.string.action_download_invoice
    "LINK" -> R.string.action_link_provider
    "LINK_REGISTER" -> R.string.action_link_register_provider
    "ACTIVATE" -> R.string.action_activate_provider
    "UNLOCK_QRCODE" -> R.string.action_unlock_with_qrcode
    "search_ridesharing_trip_to" -> R.string.action_search_ridesharing_trip_to
    "create_ridesharing_trip_to" -> R.string.action_create_ridesharing_trip_to
    "show_ridesharing_trip" -> R.string.action_show_ridesharing_trip
    "book_ridesharing_trip" -> R.string.action_book_ridesharing_trip
    "MANAGE_SERVICES" -> R.string.action_manage_service_title
    "SERVICES_MANAGEMENT" -> R.string.action_manage_service
    "UNLINK" -> R.string.action_unlink_provider
    "SEARCH" -> R.string.action_ridehailing_verifyaddress
    "GO_FROM_LOCATION" -> R.string.action_go_from
    "BUY_TICKET_TP" -> R.string.action_buy_ticket
    "BOOK_EXTERNAL" -> R.string.action_book_external
    "OPEN_EXTERNAL" -> R.string.action_open_external
    "OPEN_MAP_NAVIGATION" -> R.string.action_open_map_navigation
    "LOGIN_ENTERPRISE" -> R.string.action_login_enterprise
    "ENTERPRISE_SUPPORT" -> R.string.action_support_enterprise
    "SHOW_CHARGING_STATION_DETAILS" -> R.string.action_show_charging_station_details
    "COMPUTE_PRICE" -> R.string.action_compute_price
    "RAISE_AN_ISSUE" -> R.string.action_raise_an_issue
    "OPEN_TIME_SHEETS" -> R.string.action_open_time_sheets

    // CONTACT_MSP
    "CALL" -> R.string.action_call

    // SERVICE_DESCRIPTION
    "SERVICE_DESCRIPTION" -> R.string.action_service_description

    // REGISTER_WEBSITE
    "REGISTER_WEBSITE" -> R.string.action_register_website

    // COMMUNAUTO
    "COMMUNAUTO_DESCRIPTION_UNLINKED" -> R.string.communauto_description_unlinked

    else -> {
        // Unknown keys are reported to standard output, not to Timber, and give null.
        println("Unknown labelKey : $labelKey")
        null
    }
}

/**
 * Only "PARKNRIDE_INFO" is recognised. It gives a Popup whose title, message, url and button text
 * are all string resources. Any other key gives null, which makes the "OpenDialogAction" branch of
 * toAction throw at its !!.
 */
fun getActionPopupDialog(labelKey: String?): Popup? = when (labelKey) {
    // POPUP_LABEL
    "PARKNRIDE_INFO" -> Popup(
        titleTextRes = R.string.action_open_dialog_park_and_ride_title,
        messageTextRes = R.string.action_open_dialog_park_and_ride_text,
        url = R.string.action_open_dialog_park_and_ride_url,
        okButtonTextRes = R.string.action_open_dialog_park_and_ride_open_button
    )
    else -> {
        // Reports the unknown popup key to standard output before returning null.
        println("Unknown labelKey : $labelKey")
        null
    }
}
