/*
 * Resolves a menu identifier into the MenuTarget used to route a tap on that menu item. Most
 * identifiers map to a fixed or menuVersion-dependent entry of MenuTargets, while the versioned
 * identifiers are delegated to the supplied MenuItemHandler. Once the base target is chosen, a
 * non-null OverrideType replaces its navigation with an external intent built from the override's
 * web or app url. Without an override, the base target is returned as is.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuTarget
import com.calberio.model.menu.OverrideType
import com.calberio.sdk.data.commons.getAppStoreIntent

/**
 * Extension on MenuIdentifier. The context is needed only for the NOT_LOGGED_USER branch, and the
 * handler only for the versioned identifiers grouped near the end of the when.
 */
internal fun MenuIdentifier.getTarget(
    context: Context,
    menuVersion: Int,
    handler: MenuItemHandler,
    overrideType: OverrideType?,
): MenuTarget {
    // The when is an expression with no else branch, so it must cover every MenuIdentifier member,
    // and adding a member fails compilation until it is mapped here. For the versioned group,
    // handler.canHandleDisplay must return a target: the interface default returns null, and the
    // !! then throws NullPointerException. A handler that does not override that method therefore
    // cannot be used with those identifiers.
    val baseTarget = when (this) {
        MenuIdentifier.ACCESSIBILITY_SETTINGS -> MenuTargets.accessibilitySettings
        MenuIdentifier.ASSISTANCE -> MenuTargets.assistance
        MenuIdentifier.BIKE -> MenuTargets.bike
        MenuIdentifier.BOOKINGS -> MenuTargets.bookings
        MenuIdentifier.CAR_SHARING -> MenuTargets.carSharing
        MenuIdentifier.CGU -> MenuTargets.cgu
        MenuIdentifier.CGVU -> MenuTargets.cgvu
        // CONTACT, FAVORITES, FEEDBACK, LINKED_SERVICES, PLAN, SETTINGS and USEFUL_LINKS are
        // resolved through MenuTargets functions that receive menuVersion, so their target can
        // depend on it. The other fixed branches ignore it.
        MenuIdentifier.CONTACT -> MenuTargets.contact(menuVersion)

        MenuIdentifier.CREATE_TRIP -> MenuTargets.createTrip
        MenuIdentifier.DISRUPTIONS -> MenuTargets.disruptions
        MenuIdentifier.EQUIPMENTS_ACCESSIBILITY -> MenuTargets.equipmentsAccessibility
        MenuIdentifier.EVENTS -> MenuTargets.events
        MenuIdentifier.EXTERNAL_STORE -> MenuTargets.externalStore
        MenuIdentifier.FAVORITES -> MenuTargets.favorites(menuVersion)
        MenuIdentifier.FEEDBACK -> MenuTargets.feedback(menuVersion)

        MenuIdentifier.HOME -> MenuTargets.home

        MenuIdentifier.HOTLINE -> MenuTargets.hotline
        MenuIdentifier.INCIVILITY_REPORT -> MenuTargets.incivilityReport
        MenuIdentifier.ITINERARY -> MenuTargets.itinerary
        MenuIdentifier.LANGUAGES -> MenuTargets.languages
        MenuIdentifier.LICENSES -> MenuTargets.licenses
        MenuIdentifier.LINES -> MenuTargets.lines
        MenuIdentifier.LINKED_SERVICES -> MenuTargets.linkedServices(menuVersion)

        MenuIdentifier.LOGGED_USER -> MenuTargets.registeredUser
        // LOGGED_USER_18 has its own entry here, unlike NOT_LOGGED_USER_18 and the other _18
        // identifiers, which go through the handler.
        MenuIdentifier.LOGGED_USER_18 -> MenuTargets.registeredUser_18
        MenuIdentifier.NEWS -> MenuTargets.news
        MenuIdentifier.NEWSLETTERS -> MenuTargets.newsletters
        MenuIdentifier.MENU -> MenuTargets.menu
        MenuIdentifier.NOTIFICATIONS -> MenuTargets.notifications
        MenuIdentifier.NOTIFICATIONS_LEGACY -> MenuTargets.notificationsLegacy
        // This is the only branch that reads context.
        MenuIdentifier.NOT_LOGGED_USER -> MenuTargets.getUnregisteredUser(context)

        MenuIdentifier.ON_BOARDING -> MenuTargets.onBoarding
        MenuIdentifier.OPEN_SOURCE_LIBRARIES -> MenuTargets.openSourceLibraries
        MenuIdentifier.PARTNERS -> MenuTargets.partners
        MenuIdentifier.PLAN -> MenuTargets.plan(menuVersion)
        MenuIdentifier.PRIVACY -> MenuTargets.privacy
        MenuIdentifier.PRIVACY_POLICY -> MenuTargets.privacyPolicy
        MenuIdentifier.PRIVACY_POLICY_MANAGE -> MenuTargets.privacyPolicyManage
        MenuIdentifier.REPORT -> MenuTargets.report
        // ROCKET has no target and throws IllegalStateException. Because this happens before the
        // override check, a ROCKET item fails even when an OverrideType is supplied, so callers
        // must not pass it here.
        MenuIdentifier.ROCKET -> throw IllegalStateException("Nothing to do")
        MenuIdentifier.RIDE_SHARING -> MenuTargets.rideSharing
        MenuIdentifier.SCHEDULES -> MenuTargets.schedules
        MenuIdentifier.SCHEDULES_V2 -> MenuTargets.schedules_v2
        MenuIdentifier.SETTINGS -> MenuTargets.settings(menuVersion)
        MenuIdentifier.TRAFFIC_INFO -> MenuTargets.trafficInfo
        MenuIdentifier.TRAFFIC_INFO_V2 -> MenuTargets.trafficInfoV2
        MenuIdentifier.TRIPS -> MenuTargets.trips

        MenuIdentifier.TICKETING -> MenuTargets.ticketing

        MenuIdentifier.TICKETING_BUY -> MenuTargets.ticketingBuy
        MenuIdentifier.TICKETING_EVIDENCES -> MenuTargets.ticketingEvidences
        MenuIdentifier.TICKETING_EXTERNAL -> MenuTargets.ticketingExternal
        MenuIdentifier.TICKETING_PROFILES -> MenuTargets.ticketingProfiles
        MenuIdentifier.TICKETING_SMS -> MenuTargets.ticketingSms
        MenuIdentifier.TICKETING_SUB_NETWORK -> MenuTargets.ticketingSubNetwork
        MenuIdentifier.TICKETING_USE -> MenuTargets.ticketingUse
        MenuIdentifier.TIMESHEET -> MenuTargets.timeSheet
        MenuIdentifier.TRANSPORT_ON_DEMAND -> MenuTargets.transportOnDemand
        MenuIdentifier.USEFUL_LINKS -> MenuTargets.usefulLinks(menuVersion)

        // MarketPlace
        MenuIdentifier.MARKETPLACE_HOME -> MenuTargets.marketplaceHome
        MenuIdentifier.MARKETPLACE_BUY -> MenuTargets.marketplaceBuy
        MenuIdentifier.MARKETPLACE_INVOICES -> MenuTargets.marketplaceInvoices
        MenuIdentifier.USER_PASSWORD -> MenuTargets.userPassword
        MenuIdentifier.USER_DOCUMENTS -> MenuTargets.userDocuments
        MenuIdentifier.PAYMENT_CREDIT_CARD -> MenuTargets.paymentCreditCard
        MenuIdentifier.MAAS_PRO_USER_MOBILITY -> MenuTargets.maasUserSwitchProfile
        MenuIdentifier.USER_INFO -> MenuTargets.userInformations
        MenuIdentifier.USER_PHONE -> MenuTargets.userPhone
        MenuIdentifier.MAAS_PRO_EXPENSES -> MenuTargets.expenseList

        // Versioned identifiers are resolved by the handler
        MenuIdentifier.CONTACT_18,
        MenuIdentifier.CONTACT_43,
        MenuIdentifier.HOME_11,
        MenuIdentifier.HOME_21,
        MenuIdentifier.HOME_36,
        MenuIdentifier.NOT_LOGGED_USER_18,
        MenuIdentifier.NOTIFICATIONS_43,
        MenuIdentifier.TICKETING_3,
        MenuIdentifier.TICKETING_15,
        MenuIdentifier.TICKETING_18,
        MenuIdentifier.TICKETING_39,
        MenuIdentifier.TICKETING_42,
        MenuIdentifier.TICKETING_46,
        MenuIdentifier.TRIPS_43,
        MenuIdentifier.BOOKINGS_18,
        MenuIdentifier.LINKED_SERVICES_18,
        MenuIdentifier.FEEDBACK_18 -> handler.canHandleDisplay(this)!!

        MenuIdentifier.EXTERNAL_TICKETING -> MenuTargets.externalTicketing

        /** StoreWeb **/
        MenuIdentifier.STORE_WEB_CATALOG -> MenuTargets.storeWebCatalog
        MenuIdentifier.STORE_WEB_FINE_REGULARIZATION -> MenuTargets.storeWebFineRegularization
        MenuIdentifier.STORE_WEB_ADDRESS -> MenuTargets.storeWebAddress
        MenuIdentifier.STORE_WEB_WALLET -> MenuTargets.storeWebWallet
        MenuIdentifier.STORE_WEB_ORDERS -> MenuTargets.storeWebOrders
        MenuIdentifier.STORE_WEB_OPEN_PAYMENT -> MenuTargets.storeWebOpenPayments
        MenuIdentifier.STORE_WEB_DIRECT_DEBITS -> MenuTargets.storeWebDirectDebits
        MenuIdentifier.STORE_WEB_BANK_ACCOUNTS -> MenuTargets.storeWebBankAccounts
        MenuIdentifier.STORE_WEB_ACCOUNT_LINKS -> MenuTargets.storeWebAccountLinks
        MenuIdentifier.STORE_WEB_PERSONAL_DATA -> MenuTargets.storeWebPersonalData
        MenuIdentifier.STORE_WEB_PERSONAL_INFO -> MenuTargets.storeWebPersonalInfo
        MenuIdentifier.STORE_WEB_PASSWORD -> MenuTargets.storeWebPassword
        MenuIdentifier.STORE_WEB_ALERTING_SETTINGS -> MenuTargets.storeWebAlertingSettings
        MenuIdentifier.STORE_WEB_ACCESSIBILITY_SETTINGS -> MenuTargets.storeWebAccessibilitySettings
    }

    // The override applies to every resolved target, including one returned by the handler. For
    // example, an override with both webUrl and appUrl set yields a view intent on webUrl and
    // ignores appUrl, while one with only appUrl uses getAppStoreIntent(appUrl).
    return if (overrideType != null) {
        val appUrl = overrideType.appUrl
        // Web url wins over the app url, which opens the app store
        val intent = if (overrideType.webUrl != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(overrideType.webUrl))
        } else {
            // An override with neither url set is rejected with IllegalStateException instead of
            // producing a target with no destination.
            if (appUrl == null) {
                throw IllegalStateException("Type should have web or app url")
            }
            getAppStoreIntent(appUrl)
        }
        // copy keeps every other field of the base target, such as its tag properties, and forces
        // NAVIGATE with intent navigation. The fragment redirector and fragment navigation are
        // cleared, so the intent is the only destination left.
        baseTarget.copy(
            action = MenuTarget.Action.NAVIGATE,
            fragmentRedirector = null,
            fragmentNavigation = null,
            intentNavigation = MenuTarget.IntentNavigation(intent),
        )
    } else {
        // Without an override, the target from the when, including any handler result, is returned
        // unchanged.
        baseTarget
    }
}
