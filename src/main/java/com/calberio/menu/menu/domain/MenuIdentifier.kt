/*
 * Maps each menu identifier to the features it is linked to, using one when expression over
 * MenuIdentifier. The function keeps no state and reads only its receiver, so one identifier
 * always yields a list with the same contents. Identifiers that need no feature get an empty list.
 * The others get one or two FeatureInfo values, taken both from the Feature holder in core.util
 * and from the feature packages imported above.
 */
package com.calberio.menu.menu.domain

import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.feature.Ridesharing
import com.calberio.core.feature.Schedules
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.feature.marketplace.MarketplaceFeature
import com.calberio.core.feature.recognizer.Recognizer
import com.calberio.core.feature.storeweb.StoreWeb
import com.calberio.core.feature.ticketing.Ticketing.ExternalTicketing
import com.calberio.core.util.Feature.Authentication
import com.calberio.core.util.Feature.Eticketing
import com.calberio.core.util.Feature.FeatureInfo
import com.calberio.core.util.Feature.HomeAroundMe
import com.calberio.core.util.Feature.Maas
import com.calberio.core.util.Feature.OnBoarding
import com.calberio.core.util.Feature.SmsEticketing
import com.calberio.model.menu.MenuIdentifier

/**
 * The when has no else branch, so it must cover every MenuIdentifier value; a new value will not
 * compile until it gets a branch here, even if that branch is only emptyList().
 */
fun MenuIdentifier.linkedFeatures() : List<FeatureInfo> = when (this) {
    // LINKED_SERVICES adds Maas on top of Authentication, while LINKED_SERVICES_18 on the next
    // line needs Authentication alone.
    MenuIdentifier.LINKED_SERVICES -> listOf(Authentication, Maas)
    MenuIdentifier.LINKED_SERVICES_18 -> listOf(Authentication)
    MenuIdentifier.USER_INFO -> listOf(Authentication)
    MenuIdentifier.USER_PASSWORD -> listOf(Authentication)
    MenuIdentifier.USER_PHONE -> listOf(Authentication)
    MenuIdentifier.USER_DOCUMENTS -> listOf(Authentication)
    MenuIdentifier.ON_BOARDING -> listOf(OnBoarding)
    MenuIdentifier.TICKETING_SMS -> listOf(SmsEticketing)
    // Both user-state entries share this branch and link no feature.
    MenuIdentifier.LOGGED_USER,
    MenuIdentifier.NOT_LOGGED_USER -> emptyList()

    MenuIdentifier.TRANSPORT_ON_DEMAND -> emptyList()
    MenuIdentifier.TIMESHEET -> emptyList()
    MenuIdentifier.SETTINGS -> emptyList()
    MenuIdentifier.SCHEDULES -> emptyList()
    MenuIdentifier.SCHEDULES_V2 -> listOf(Schedules)
    MenuIdentifier.ROCKET -> emptyList()
    MenuIdentifier.RIDE_SHARING -> listOf(Authentication)
    MenuIdentifier.REPORT -> listOf(Recognizer)
    MenuIdentifier.PRIVACY_POLICY -> emptyList()
    MenuIdentifier.PRIVACY -> emptyList()
    MenuIdentifier.PLAN -> emptyList()
    MenuIdentifier.PARTNERS -> emptyList()
    MenuIdentifier.OPEN_SOURCE_LIBRARIES -> emptyList()
    MenuIdentifier.NOT_LOGGED_USER_18 -> emptyList()
    MenuIdentifier.NOTIFICATIONS -> listOf(Authentication)
    // The legacy notifications entry also needs Ridesharing, which the plain NOTIFICATIONS entry
    // above does not.
    MenuIdentifier.NOTIFICATIONS_LEGACY -> listOf(Authentication, Ridesharing)
    MenuIdentifier.NEWSLETTERS -> emptyList()
    MenuIdentifier.NEWS -> emptyList()
    MenuIdentifier.MENU -> emptyList()
    MenuIdentifier.MAAS_PRO_USER_MOBILITY -> listOf(Authentication, MaasPro)
    MenuIdentifier.MAAS_PRO_EXPENSES  -> listOf(Authentication, MaasPro)
    // All three marketplace entries depend on MarketplaceFeature only, with no Authentication.
    MenuIdentifier.MARKETPLACE_HOME -> listOf( MarketplaceFeature )
    MenuIdentifier.MARKETPLACE_BUY -> listOf( MarketplaceFeature )
    MenuIdentifier.MARKETPLACE_INVOICES -> listOf( MarketplaceFeature )
    MenuIdentifier.LOGGED_USER_18 -> emptyList()
    MenuIdentifier.LINES -> emptyList()
    MenuIdentifier.LICENSES -> emptyList()
    MenuIdentifier.LANGUAGES -> emptyList()
    MenuIdentifier.ITINERARY -> listOf(HomeAroundMe)
    MenuIdentifier.INCIVILITY_REPORT -> emptyList()
    MenuIdentifier.HOTLINE -> emptyList()
    MenuIdentifier.HOME -> listOf(HomeAroundMe)
    MenuIdentifier.FEEDBACK -> emptyList()
    MenuIdentifier.FAVORITES -> emptyList()
    MenuIdentifier.EXTERNAL_STORE -> emptyList()
    MenuIdentifier.EVENTS -> emptyList()
    MenuIdentifier.EQUIPMENTS_ACCESSIBILITY -> emptyList()
    MenuIdentifier.DISRUPTIONS -> emptyList()
    MenuIdentifier.CREATE_TRIP -> listOf(Authentication)
    MenuIdentifier.CONTACT -> emptyList()
    MenuIdentifier.CGVU -> emptyList()
    MenuIdentifier.CGU -> emptyList()
    MenuIdentifier.CAR_SHARING -> emptyList()
    // Same split as the linked services entries: BOOKINGS needs Maas as well, while BOOKINGS_18
    // needs Authentication only.
    MenuIdentifier.BOOKINGS -> listOf(Authentication, Maas)
    MenuIdentifier.BOOKINGS_18 -> listOf(Authentication)
    MenuIdentifier.BIKE -> emptyList()
    MenuIdentifier.ASSISTANCE -> emptyList()
    MenuIdentifier.ACCESSIBILITY_SETTINGS -> emptyList()
    MenuIdentifier.FEEDBACK_18 -> emptyList()
    MenuIdentifier.CONTACT_18 -> emptyList()
    MenuIdentifier.PRIVACY_POLICY_MANAGE -> listOf(PrivacyPolicy)
    MenuIdentifier.PAYMENT_CREDIT_CARD -> listOf(Authentication)
    // Catalog and fine regularization need StoreWeb without Authentication, unlike the store web
    // entries in the next branch.
    MenuIdentifier.STORE_WEB_CATALOG,
    MenuIdentifier.STORE_WEB_FINE_REGULARIZATION -> listOf(StoreWeb)
    // Every account-related store web entry lists StoreWeb first and Authentication second, the
    // reverse of the order used by the Maas and MaasPro entries.
    MenuIdentifier.STORE_WEB_WALLET,
    MenuIdentifier.STORE_WEB_ORDERS,
    MenuIdentifier.STORE_WEB_ADDRESS,
    MenuIdentifier.STORE_WEB_BANK_ACCOUNTS,
    MenuIdentifier.STORE_WEB_DIRECT_DEBITS,
    MenuIdentifier.STORE_WEB_PASSWORD,
    MenuIdentifier.STORE_WEB_PERSONAL_DATA,
    MenuIdentifier.STORE_WEB_PERSONAL_INFO,
    MenuIdentifier.STORE_WEB_OPEN_PAYMENT,
    MenuIdentifier.STORE_WEB_ACCOUNT_LINKS,
    MenuIdentifier.STORE_WEB_ALERTING_SETTINGS,
    MenuIdentifier.STORE_WEB_ACCESSIBILITY_SETTINGS
    -> listOf(StoreWeb, Authentication)

    // These numbered ticketing entries link no feature, unlike the unnumbered ticketing group
    // below; the trailing comma before the arrow is valid in a Kotlin when condition list.
    MenuIdentifier.TICKETING_3,
    MenuIdentifier.TICKETING_18,
    MenuIdentifier.TICKETING_39,
    MenuIdentifier.TICKETING_42,
    MenuIdentifier.TICKETING_15,
    MenuIdentifier.TICKETING_46,
    -> emptyList()

    // The core ticketing screens, including evidences, profiles, sub network, use and buy, all map
    // to Eticketing alone.
    MenuIdentifier.TICKETING,
    MenuIdentifier.TICKETING_EVIDENCES,
    MenuIdentifier.TICKETING_PROFILES,
    MenuIdentifier.TICKETING_SUB_NETWORK,
    MenuIdentifier.TICKETING_USE,
    MenuIdentifier.TICKETING_BUY -> listOf(Eticketing)

    // EXTERNAL_TICKETING links the ExternalTicketing feature, but TICKETING_EXTERNAL on the next
    // line links none, so the two must not be swapped.
    MenuIdentifier.EXTERNAL_TICKETING -> listOf(ExternalTicketing)
    MenuIdentifier.TICKETING_EXTERNAL -> emptyList()
    MenuIdentifier.TRAFFIC_INFO,
    MenuIdentifier.CONTACT_43,
    MenuIdentifier.HOME_11,
    MenuIdentifier.HOME_21,
    MenuIdentifier.HOME_36,
    MenuIdentifier.TRIPS_43,
    MenuIdentifier.NOTIFICATIONS_43,
    MenuIdentifier.USEFUL_LINKS,
    MenuIdentifier.TRIPS,
    -> emptyList()

    // The v2 traffic entry uses the nested Schedules.Disruptions, not Schedules itself as
    // SCHEDULES_V2 does, while the plain TRAFFIC_INFO above links nothing.
    MenuIdentifier.TRAFFIC_INFO_V2 -> listOf(Schedules.Disruptions)
}
