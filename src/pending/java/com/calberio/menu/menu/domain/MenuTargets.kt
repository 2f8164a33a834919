package com.calberio.menu.menu.domain

import android.content.Context
import com.calberio.core.R as CoreR
import com.calberio.core.util.Feature
import com.calberio.core.util.getRawFragmentWithName
import com.calberio.menu.R
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ImageResource
import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.tags.BaseTag

/**
 * The inspection that would narrow member visibility is silenced, so every target below stays
 * public even when no other file in this module reads it.
 */
@Suppress("MemberVisibilityCanBePrivate")
object MenuTargets {

    ///////////////////////////////////////////////////////////////////////////
    // Home
    ///////////////////////////////////////////////////////////////////////////

    val home: MenuTarget by lazy {
        // Lazy targets are built on first access and the same instance is returned afterwards, so
        // every caller shares one MenuTarget object per entry.
        MenuTarget.Home()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Maas
    ///////////////////////////////////////////////////////////////////////////

    fun linkedServices(menuVersion: Int): MenuTarget = with(menuVersion) {
        // Only menu versions 1 and 2 are accepted; any other value, including 0 or a negative
        // number, throws IllegalStateException from error() instead of falling back to a default.
        when (this) {
            // The fragment is looked up from a class name held in a string, so renaming or moving
            // that class is not caught by the compiler. The failure only shows up when this target
            // is built.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_services),
                title = StringResource(R.string.menu_item_providers),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.calberio.maas.ui.services.ServicesFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.MENU_SERVICES.value
            )
            // Version 2 differs from version 1 only in its icon. Title, destination and tag event
            // are the same, so an analytics report cannot tell the two menu styles apart.
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_services_v2),
                title = StringResource(R.string.menu_item_providers),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.calberio.maas.ui.services.ServicesFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.MENU_SERVICES.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Plans
    ///////////////////////////////////////////////////////////////////////////

    fun plan(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            // The title comes from the core module's resources (CoreR), while some other entries
            // use this module's own R. A string moved between modules must be updated here.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_plan),
                title = StringResource(CoreR.string.menu_item_plans),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.plans.NetworkPlansDispatcher").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.PLAN_BURGER.value
            )
            // The only change from version 1 is the icon.
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_plan_v2),
                title = StringResource(CoreR.string.menu_item_plans),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.plans.NetworkPlansDispatcher").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.PLAN_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Itinerary
    ///////////////////////////////////////////////////////////////////////////

    val itinerary: MenuTarget by lazy {
        MenuTarget.Itinerary()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lines
    ///////////////////////////////////////////////////////////////////////////

    val lines: MenuTarget by lazy {
        MenuTarget.Lines()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Traffic information
    ///////////////////////////////////////////////////////////////////////////

    val trafficInfo: MenuTarget by lazy {
        MenuTarget.TrafficInformation()
    }

    /**
     * This entry exists alongside trafficInfo rather than replacing it, so callers decide which of
     * the two to show.
     */
    val trafficInfoV2: MenuTarget by lazy {
        MenuTarget.TrafficInformationV2()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Favorites
    ///////////////////////////////////////////////////////////////////////////

    fun favorites(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_fav),
                title = StringResource(CoreR.string.menu_item_favorites),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.favorites.FavoriteTabFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.FAVORITES_BURGER.value
            )
            // Version 2 uses an outline heart icon, but the title, fragment and tag event match
            // version 1.
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_heart_outline),
                title = StringResource(CoreR.string.menu_item_favorites),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.favorites.FavoriteTabFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.FAVORITES_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ticketing
    ///////////////////////////////////////////////////////////////////////////

    val ticketing: MenuTarget by lazy {
        // The ticketing entry is backed by MenuTarget.MobilityWallet, not a type named after
        // ticketing. Code that checks the concrete type must expect MobilityWallet.
        MenuTarget.MobilityWallet()
    }

    val ticketingBuy: MenuTarget by lazy {
        MenuTarget.TicketingBuy()
    }

    val ticketingUse: MenuTarget by lazy {
        MenuTarget.TicketingUse()
    }

    val ticketingEvidences: MenuTarget by lazy {
        MenuTarget.TicketingEvidences()
    }

    val ticketingProfiles: MenuTarget by lazy {
        MenuTarget.TicketingProfiles()
    }

    val ticketingExternal: MenuTarget by lazy {
        MenuTarget.TicketingExternal()
    }

    val ticketingSms: MenuTarget by lazy {
        MenuTarget.TicketingSms()
    }

    val ticketingSubNetwork: MenuTarget by lazy {
        MenuTarget.TicketingSubNetwork()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Car-sharing
    ///////////////////////////////////////////////////////////////////////////

    val carSharing: MenuTarget by lazy {
        MenuTarget.CarSharing()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ride-sharing
    ///////////////////////////////////////////////////////////////////////////

    val rideSharing: MenuTarget by lazy {
        MenuTarget.RideSharing()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bike
    ///////////////////////////////////////////////////////////////////////////

    val bike: MenuTarget by lazy {
        MenuTarget.Bike()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transport on demand
    ///////////////////////////////////////////////////////////////////////////

    val transportOnDemand: MenuTarget by lazy {
        MenuTarget.TransportOnDemand()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////

    val events: MenuTarget by lazy {
        MenuTarget.Events()
    }

    ///////////////////////////////////////////////////////////////////////////
    // News
    ///////////////////////////////////////////////////////////////////////////

    val news: MenuTarget by lazy {
        MenuTarget.NewsList()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Useful links
    ///////////////////////////////////////////////////////////////////////////

    fun usefulLinks(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            // This fragment is also resolved from its class name held in a string, so the compiler
            // cannot check the path.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_other_services),
                title = StringResource(CoreR.string.nav_useful_links),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.usefullinks.UsefulLinkFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.LINKS_BURGER.value
            )
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_other_services_v2),
                title = StringResource(CoreR.string.nav_useful_links),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.is.android.views.usefullinks.UsefulLinkFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.LINKS_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Settings
    ///////////////////////////////////////////////////////////////////////////

    fun settings(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            // The destination class lives in this menu package but is still named by a string, so
            // a rename must be mirrored in both versions.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_options),
                title = StringResource(R.string.menu_item_settings),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.calberio.menu.settings.general.SettingsFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.MENU_OPTIONS.value
            )
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_options_v2),
                title = StringResource(R.string.menu_item_settings),
                navigation = MenuTarget.FragmentNavigation(
                    fragmentClass = getRawFragmentWithName("com.calberio.menu.settings.general.SettingsFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = Events.MENU_OPTIONS.value
            )
            else -> error("Unknown menu version")
        }
    }

    val languages: MenuTarget by lazy {
        MenuTarget.Language()
    }

    val accessibilitySettings: MenuTarget by lazy {
        MenuTarget.AccessibilitySettings()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Contact
    ///////////////////////////////////////////////////////////////////////////

    fun contact(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            // No navigation is set here. The CONTACT action tells the handler to do something
            // other than open a fragment, so callers must not assume a fragment exists for this
            // target.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_contact),
                title = StringResource(CoreR.string.menu_item_contact_us),
                action = MenuTarget.Action.CONTACT,
                xitiTagEvent = Events.MENU_CONTACT.value
            )
            // This is the same contact action and tag as version 1, with the v2 icon.
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_contact_v2),
                title = StringResource(CoreR.string.menu_item_contact_us),
                action = MenuTarget.Action.CONTACT,
                xitiTagEvent = Events.MENU_CONTACT.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Travel assistance
    ///////////////////////////////////////////////////////////////////////////

    val assistance: MenuTarget by lazy {
        MenuTarget.TravelAssistance()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Report
    ///////////////////////////////////////////////////////////////////////////

    val report: MenuTarget by lazy {
        MenuTarget.Report()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Feedback
    ///////////////////////////////////////////////////////////////////////////

    fun feedback(menuVersion: Int): MenuTarget = with(menuVersion) {
        when (this) {
            // This reuses the contact icon. Its tag comes from XitiChapters rather than Events,
            // and it adds one extra tag pairing CHAPTER_1 with SURVEY. Reporting therefore files
            // it under that chapter, separate from the other menu events.
            1 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_contact),
                title = StringResource(R.string.menu_item_feedback),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = XitiChapters.SURVEY.value,
                xitiExtraTags = listOf(BaseTag(XitiChapters.CHAPTER_1.value, XitiChapters.SURVEY.value)),
                onClick = object : (Context) -> Unit {
                    // The click handler receives a Context, which lets the target react without a
                    // fragment destination, since no navigation is set on this entry.
                    override fun invoke(context: Context) {
                    }
                }
            )
            // This matches version 1, including the extra tag, and differs only in its icon.
            2 -> MenuTarget(
                icon = ImageResource.Image(R.drawable.ic_menu_contact_v2),
                title = StringResource(R.string.menu_item_feedback),
                action = MenuTarget.Action.NAVIGATE,
                xitiTagEvent = XitiChapters.SURVEY.value,
                xitiExtraTags = listOf(BaseTag(XitiChapters.CHAPTER_1.value, XitiChapters.SURVEY.value)),
                onClick = object : (Context) -> Unit {
                    // The same Context-based click handler shape is used as in version 1.
                    override fun invoke(context: Context) {
                    }
                }
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Incivility report
    ///////////////////////////////////////////////////////////////////////////

    val incivilityReport: MenuTarget by lazy {
        MenuTarget.IncivilityReport()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Trips
    ///////////////////////////////////////////////////////////////////////////

    val trips: MenuTarget by lazy {
        MenuTarget.Trips()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Time Sheet
    ///////////////////////////////////////////////////////////////////////////

    val timeSheet: MenuTarget by lazy {
        MenuTarget.TimeSheet()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create Trip
    ///////////////////////////////////////////////////////////////////////////

    val createTrip: MenuTarget by lazy {
        MenuTarget.CreateTrip()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Expense List
    ///////////////////////////////////////////////////////////////////////////

    val expenseList: MenuTarget by lazy {
        MenuTarget.ExpenseList()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Disruptions
    ///////////////////////////////////////////////////////////////////////////

    val disruptions: MenuTarget by lazy {
        MenuTarget.Disruptions()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Licenses
    ///////////////////////////////////////////////////////////////////////////

    val licenses: MenuTarget by lazy {
        MenuTarget.Licenses()
    }

    val openSourceLibraries: MenuTarget by lazy {
        MenuTarget.OpenSourceLibraries()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Partners
    ///////////////////////////////////////////////////////////////////////////

    val partners: MenuTarget by lazy {
        MenuTarget.Partners()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Newsletters
    ///////////////////////////////////////////////////////////////////////////

    val newsletters: MenuTarget by lazy {
        MenuTarget.Newsletters()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Legal
    ///////////////////////////////////////////////////////////////////////////

    val cgu: MenuTarget by lazy {
        MenuTarget.CGU()
    }

    val cgvu: MenuTarget by lazy {
        MenuTarget.CGVU()
    }

    val privacy: MenuTarget by lazy {
        MenuTarget.Privacy()
    }

    ///////////////////////////////////////////////////////////////////////////
    // "is store"
    ///////////////////////////////////////////////////////////////////////////

    val storeWebDirectDebits: MenuTarget by lazy {
        MenuTarget.Store.DirectDebits()
    }

    val storeWebOrders: MenuTarget by lazy {
        MenuTarget.Store.Orders()
    }

    val storeWebCatalog: MenuTarget by lazy {
        MenuTarget.Store.Catalog()
    }

    val storeWebPersonalInfo: MenuTarget by lazy {
        MenuTarget.Store.PersonalInfo()
    }

    val storeWebWallet: MenuTarget by lazy {
        MenuTarget.Store.Wallet()
    }

    val storeWebPersonalData: MenuTarget by lazy {
        MenuTarget.Store.PersonalData()
    }

    val storeWebPassword: MenuTarget by lazy {
        MenuTarget.Store.ChangePassword()
    }

    val storeWebFineRegularization: MenuTarget by lazy {
        MenuTarget.Store.FineRegularization()
    }

    val storeWebAddress: MenuTarget by lazy {
        MenuTarget.Store.Address()
    }

    val storeWebBankAccounts: MenuTarget by lazy {
        MenuTarget.Store.BankAccounts()
    }

    val storeWebOpenPayments: MenuTarget by lazy {
        MenuTarget.Store.OpenPayments()
    }

    val storeWebAccountLinks: MenuTarget by lazy {
        MenuTarget.Store.AccountLinks()
    }

    val storeWebAccessibilitySettings: MenuTarget by lazy {
        MenuTarget.Store.AccessibilitySettings()
    }

    val storeWebAlertingSettings: MenuTarget by lazy {
        MenuTarget.Store.AlertingSettings()
    }

    /**
     * The address is fixed in code, so every build opens the same page whatever the network
     * configuration.
     */
    val externalStore: MenuTarget by lazy {
        MenuTarget.External("https://store.example/account/index.jsf")
    }

    /**
     * This is also a fixed address, kept separate from externalStore so each entry can be shown or
     * hidden on its own.
     */
    val externalTicketing: MenuTarget by lazy {
        MenuTarget.External("https://store.example/renewal/network.jsf")
    }

    val marketplaceHome: MenuTarget by lazy {
        MenuTarget.Marketplace()
    }

    val marketplaceBuy: MenuTarget by lazy {
        MenuTarget.BuyProductMarketplace()
    }

    val marketplaceInvoices: MenuTarget by lazy {
        MenuTarget.Invoices()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Login
    ///////////////////////////////////////////////////////////////////////////

    fun getUnregisteredUser(context: Context): MenuTarget = MenuTarget(
        title = StringResource(CoreR.string.nav_register),
        action = MenuTarget.Action.NAVIGATE,
        navigation = MenuTarget.FragmentNavigation(
            fragmentClass = Feature.Authentication.getMainClass(context)
        ),
        xitiTagEvent = Events.MENU_LOGIN.value
    )

    /**
     * This is kept distinct from registeredUser, and callers choose between them. Both are lazily
     * created singletons.
     */
    val registeredUser_18: MenuTarget by lazy {
        MenuTarget.RegisteredUser18()
    }

    val registeredUser: MenuTarget by lazy {
        MenuTarget.RegisteredUser()
    }

    val userInformations: MenuTarget by lazy {
        MenuTarget.UserInformations()
    }

    val userDocuments: MenuTarget by lazy {
        MenuTarget.UserDocuments()
    }

    val onBoarding: MenuTarget by lazy {
        MenuTarget.Onboarding()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Maas user
    ///////////////////////////////////////////////////////////////////////////

    val userPhone: MenuTarget by lazy {
        MenuTarget.UserPhone()
    }

    val userPassword: MenuTarget by lazy {
        MenuTarget.UserPassword()
    }

    val privacyPolicy: MenuTarget by lazy {
        MenuTarget.PrivacyPolicy()
    }

    val privacyPolicyManage: MenuTarget by lazy {
        MenuTarget.PrivacyPolicyManage()
    }

    val maasUserSwitchProfile: MenuTarget by lazy {
        MenuTarget.MaasUserSwitchProfile()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Notifications
    ///////////////////////////////////////////////////////////////////////////

    val notificationsLegacy: MenuTarget by lazy {
        // The legacy and current notification entries both exist, so a menu can offer either
        // depending on configuration outside this object.
        MenuTarget.NotificationLegacy()
    }

    val notifications: MenuTarget by lazy {
        MenuTarget.Notification()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessibility
    ///////////////////////////////////////////////////////////////////////////

    val equipmentsAccessibility: MenuTarget by lazy {
        MenuTarget.EquipmentsAccessibility()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Hotline
    ///////////////////////////////////////////////////////////////////////////

    val hotline: MenuTarget by lazy {
        MenuTarget.Hotline()
    }

    /**
     * The property is named menu but is backed by MenuTarget.About, so look for About when tracing
     * where this entry leads.
     */
    val menu: MenuTarget by lazy {
        MenuTarget.About()
    }
}
