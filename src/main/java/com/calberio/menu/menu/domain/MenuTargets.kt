/*
 * Builds the MenuTarget values that describe menu entries: each entry pairs an icon, a title
 * string resource, an action, an optional analytics tag and, optionally, a destination. A
 * destination is a fragment class looked up by name, an Intent, or a redirector. Fixed entries are
 * `by lazy` properties, so each is built on first read and the same instance is returned
 * afterwards. Entries with a version parameter are functions that build a fresh MenuTarget on
 * every call and throw for any version other than 1 or 2. Many entries come from separate
 * `MenuTargets*` builders, and this object only caches their result.
 */
package com.calberio.menu.menu.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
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
 * Keeps the IDE from suggesting that these members become private, so every entry stays public for
 * code outside this object.
 */
@Suppress("MemberVisibilityCanBePrivate")
object MenuTargets {

    ///////////////////////////////////////////////////////////////////////////
    // Home
    ///////////////////////////////////////////////////////////////////////////

    val home: MenuTarget by lazy {
        // `MenuTargetsHome()` is called, and its result is called again with `()`; that second
        // call produces the MenuTarget. The `lazy` delegate makes the builder run only once, on
        // the first read of `home`.
        MenuTargetsHome()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Maas
    ///////////////////////////////////////////////////////////////////////////

    fun linkedServices(menuVersion: Int): MenuTarget = with(menuVersion) {
        // `with(menuVersion)` makes the Int the receiver, so `when (this)` branches on the
        // version. A new MenuTarget and a new fragment-class lookup are made on each call; nothing
        // is cached here.
        when (this) {
            // Version 1 and version 2 differ only in the icon, so edits to the title, destination
            // or tag must be made in both branches. For example, linkedServices(2) yields the
            // ic_menu_services_v2 icon, and linkedServices(3) reaches `error` and throws
            // IllegalStateException.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_services),
                title = StringResource(R.string.menu_item_providers),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.calberio.maas.ui.services.ServicesFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.MENU_SERVICES.value
            )
            // This branch uses the same ServicesFragment name and MENU_SERVICES tag as version 1,
            // with the v2 icon.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_services_v2),
                title = StringResource(R.string.menu_item_providers),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.calberio.maas.ui.services.ServicesFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.MENU_SERVICES.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Plans
    ///////////////////////////////////////////////////////////////////////////

    fun plan(menuVersion: Int): MenuTarget = with(menuVersion) {
        // Branches on the version in the same way as linkedServices; only 1 and 2 are accepted,
        // and any other Int throws IllegalStateException.
        when (this) {
            // The fragment is given as a fully qualified class-name string, so the compiler does
            // not check it. Renaming or moving NetworkPlansDispatcher will not update this text,
            // and the lookup runs every time plan() is called.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_plan),
                title = StringResource(CoreR.string.menu_item_plans),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.plans.NetworkPlansDispatcher").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.PLAN_BURGER.value
            )
            // Version 2 keeps the title, destination and PLAN_BURGER tag of version 1 and swaps in
            // the ic_menu_plan_v2 icon.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_plan_v2),
                title = StringResource(CoreR.string.menu_item_plans),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.plans.NetworkPlansDispatcher").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.PLAN_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Itinerary
    ///////////////////////////////////////////////////////////////////////////

    val itinerary: MenuTarget by lazy {
        // As with `home`, the builder's result is invoked to get the MenuTarget, and the lazy
        // delegate caches it for every later read.
        MenuTargetsItinerary()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lines
    ///////////////////////////////////////////////////////////////////////////

    val lines: MenuTarget by lazy {
        // The builder runs on the first read of `lines`; later reads get the same cached
        // MenuTarget.
        MenuTargetsLines()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Traffic information
    ///////////////////////////////////////////////////////////////////////////

    val trafficInfo: MenuTarget by lazy {
        // Unlike most entries, the icon here is a Selectable pair: the first drawable is the "off"
        // image and the second is the "on" image. The entry opens GeneralNetworkTrafficTabFragment
        // and records the TRAFFIC_BURGER event.
        MenuTarget(
            imageResId = ImageResource.Selectable(R.drawable.ic_disruptions_off, R.drawable.ic_disruptions_on),
            title = StringResource(CoreR.string.bottom_bar_item_info_traffic),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.TRAFFIC_BURGER.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.disruptions.GeneralNetworkTrafficTabFragment").kotlin
            )
        )
    }

    /**
     * This is an alternative traffic entry that sits next to `trafficInfo`. Its content comes
     * entirely from the TrafficInfoV2MenuTarget call, so nothing about its icon or destination is
     * defined in this object.
     */
    val trafficInfoV2: MenuTarget by lazy {
        // Whatever TrafficInfoV2MenuTarget() returns is stored as the MenuTarget. It is called
        // once, on the first read of `trafficInfoV2`.
        TrafficInfoV2MenuTarget()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Favorites
    ///////////////////////////////////////////////////////////////////////////

    fun favorites(menuVersion: Int): MenuTarget = with(menuVersion) {
        // The version selects only the icon: outline heart for 2, ic_menu_fav for 1. Any other
        // value throws, and every call builds a new MenuTarget.
        when (this) {
            // This branch opens FavoriteTabFragment, which is looked up by its name string, and
            // tags the FAVORITES_BURGER event.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_fav),
                title = StringResource(CoreR.string.menu_item_favorites),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.favorites.FavoriteTabFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.FAVORITES_BURGER.value
            )
            // Version 2 differs from version 1 only in the heart-outline drawable; the fragment,
            // title and tag are the same.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_heart_outline),
                title = StringResource(CoreR.string.menu_item_favorites),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.favorites.FavoriteTabFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.FAVORITES_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ticketing
    ///////////////////////////////////////////////////////////////////////////

    val ticketing: MenuTarget by lazy {
        // This entry has a Selectable off/on icon and a null tag, so the target carries no
        // analytics event name. It opens PortfolioContainerFragment.
        MenuTarget(
            imageResId = ImageResource.Selectable(R.drawable.ic_eticket_off, R.drawable.ic_eticket_on),
            title = StringResource(R.string.menu_item_ticketing),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.home.PortfolioContainerFragment").kotlin
            )
        )
    }

    /**
     * Builds the buy-tickets entry once. It uses a Selectable off/on icon and the shared core
     * "buy" string, and it has no tag.
     */
    val ticketingBuy: MenuTarget by lazy {
        // BuyTicketsFragment is resolved by name only on the first read of `ticketingBuy`, because
        // the lookup sits inside the lazy initializer.
        MenuTarget(
            imageResId = ImageResource.Selectable(R.drawable.ic_buy_eticket_off, R.drawable.ic_buy_eticket_on),
            title = StringResource(CoreR.string.buy),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.buys.BuyTicketsFragment").kotlin
            )
        )
    }

    /**
     * Opens the same PortfolioContainerFragment as `ticketing`, but with a single-image icon and a
     * separate title. Changing one of these two entries does not change the other.
     */
    val ticketingUse: MenuTarget by lazy {
        // Because the destination is the same class as `ticketing`, the two entries differ for the
        // menu only in icon and title.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_my_tickets),
            title = StringResource(R.string.menu_item_ticketing_use),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.home.PortfolioContainerFragment").kotlin
            )
        )
    }

    /**
     * Builds the evidences entry once on first read; its destination is EvidencesListFragment, and
     * it has no analytics tag.
     */
    val ticketingEvidences: MenuTarget by lazy {
        // This icon drawable is also used by `paymentCreditCard`, so the two entries look alike.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_personal_data),
            title = StringResource(R.string.menu_item_ticketing_evidences),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.evidences.EvidencesListFragment").kotlin
            )
        )
    }

    /**
     * Builds the ticketing-profile entry lazily; its destination is
     * ChooseTicketingProfileFragment, found by name.
     */
    val ticketingProfiles: MenuTarget by lazy {
        // The fragment name string must match the real class name exactly, since the compiler does
        // not check it.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_personal_info),
            title = StringResource(R.string.menu_item_ticketing_profiles),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileFragment").kotlin
            )
        )
    }

    /**
     * The external-ticketing entry is defined by MenuTargetsExternalTicketing. This object only
     * caches its result and adds no fields of its own.
     */
    val ticketingExternal: MenuTarget by lazy {
        // The call is made once, on the first read; if it throws, a later read tries it again,
        // because `lazy` does not cache an exception.
        MenuTargetsExternalTicketing()
    }

    /**
     * Action NONE and no fragment, intent or redirector are set, so this target holds only an icon
     * and a title.
     */
    val ticketingSms: MenuTarget by lazy {
        // Shares the ic_ticket drawable with `ticketingSubNetwork` and `externalTicketing`.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_ticket),
            title = StringResource(R.string.menu_item_ticketing_sms),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * Like `ticketingSms`, this entry sets only an icon, a title and action NONE, with no
     * destination and no tag.
     */
    val ticketingSubNetwork: MenuTarget by lazy {
        // Only the title string separates this entry from `ticketingSms`.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_ticket),
            title = StringResource(R.string.menu_item_ticketing_sub_network),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Car-sharing
    ///////////////////////////////////////////////////////////////////////////

    val carSharing: MenuTarget by lazy {
        // The car-sharing entry is taken as-is from MenuTargetsCarSharing(), called once on the
        // first read.
        MenuTargetsCarSharing()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ride-sharing
    ///////////////////////////////////////////////////////////////////////////

    val rideSharing: MenuTarget by lazy {
        // Opens RidesharingFragment and uses the core carpooling title string. The tag is null, so
        // no event name goes with it.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_ridesharing_car),
            title = StringResource(CoreR.string.nav_carpooling),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.ridesharing.RidesharingFragment").kotlin
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bike
    ///////////////////////////////////////////////////////////////////////////

    val bike: MenuTarget by lazy {
        // The bike entry is cached from a single MenuTargetsBike() call made on the first read.
        MenuTargetsBike()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transport on demand
    ///////////////////////////////////////////////////////////////////////////

    val transportOnDemand: MenuTarget by lazy {
        // The transport-on-demand entry is cached from a single TransportOnDemandMenuTarget()
        // call.
        TransportOnDemandMenuTarget()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////

    val events: MenuTarget by lazy {
        // The events entry is cached from a single MenuTargetsEvents() call.
        MenuTargetsEvents()
    }

    ///////////////////////////////////////////////////////////////////////////
    // News
    ///////////////////////////////////////////////////////////////////////////

    val news: MenuTarget by lazy {
        // The builder's result is invoked once more to produce the MenuTarget, and that value is
        // then cached.
        MenuTargetsNews()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Useful links
    ///////////////////////////////////////////////////////////////////////////

    fun usefulLinks(menuVersion: Int): MenuTarget = with(menuVersion) {
        // Accepts only versions 1 and 2; any other value throws IllegalStateException through
        // `error`.
        when (this) {
            // Opens UsefulLinkFragment and tags LINKS_BURGER. Version 1 uses the ic_other_services
            // icon.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_other_services),
                title = StringResource(CoreR.string.nav_useful_links),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.usefullinks.UsefulLinkFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.LINKS_BURGER.value
            )
            // Version 2 keeps every field of version 1 except the icon, which becomes
            // ic_other_services_v2.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_other_services_v2),
                title = StringResource(CoreR.string.nav_useful_links),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.is.android.views.usefullinks.UsefulLinkFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.LINKS_BURGER.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Settings
    ///////////////////////////////////////////////////////////////////////////

    fun settings(menuVersion: Int): MenuTarget = with(menuVersion) {
        // Builds the settings entry on each call. For example, settings(1) gets ic_menu_options,
        // settings(2) gets ic_menu_options_v2, and settings(0) throws.
        when (this) {
            // The destination is SettingsFragment, looked up by its fully qualified name; the
            // MENU_OPTIONS tag is the same in both versions.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_options),
                title = StringResource(R.string.menu_item_settings),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.calberio.menu.settings.general.SettingsFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.MENU_OPTIONS.value
            )
            // The same destination and tag as version 1, with the v2 options icon.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_options_v2),
                title = StringResource(R.string.menu_item_settings),
                fragmentNavigation = MenuTarget.FragmentNavigation(
                    fragment = getRawFragmentWithName("com.calberio.menu.settings.general.SettingsFragment").kotlin
                ),
                action = MenuTarget.Action.NAVIGATE,
                tag = Events.MENU_OPTIONS.value
            )
            else -> error("Unknown menu version")
        }
    }

    /**
     * The builder's result is called to get the languages MenuTarget, once, on the first read.
     */
    val languages: MenuTarget by lazy {
        // Both calls run inside the lazy initializer, so nothing is built until `languages` is
        // read.
        MenuTargetsLanguages()()
    }

    /**
     * The accessibility-settings entry is cached from one MenuTargetsAccessibilitySettings() call.
     */
    val accessibilitySettings: MenuTarget by lazy {
        // The returned value is used directly as the MenuTarget, without a second invocation.
        MenuTargetsAccessibilitySettings()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Contact
    ///////////////////////////////////////////////////////////////////////////

    fun contact(menuVersion: Int): MenuTarget = with(menuVersion) {
        // The contact entry sets no fragment, intent or redirector; its action is CONTACT instead.
        // Only versions 1 and 2 are accepted.
        when (this) {
            // Version 1 uses ic_menu_contact, the same icon as version 1 of `feedback`.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_contact),
                title = StringResource(CoreR.string.menu_item_contact_us),
                action = MenuTarget.Action.CONTACT,
                tag = Events.MENU_CONTACT.value
            )
            // Version 2 uses ic_menu_contact_v2 and keeps the CONTACT action and MENU_CONTACT tag.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_contact_v2),
                title = StringResource(CoreR.string.menu_item_contact_us),
                action = MenuTarget.Action.CONTACT,
                tag = Events.MENU_CONTACT.value
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Travel assistance
    ///////////////////////////////////////////////////////////////////////////

    val assistance: MenuTarget by lazy {
        // The assistance entry is cached from one MenuTargetsAssistance() call.
        MenuTargetsAssistance()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Report
    ///////////////////////////////////////////////////////////////////////////

    val report: MenuTarget by lazy {
        // Action NONE with no destination and no tag; the target carries only the report icon and
        // title.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_report),
            title = StringResource(R.string.menu_item_report),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Feedback
    ///////////////////////////////////////////////////////////////////////////

    fun feedback(menuVersion: Int): MenuTarget = with(menuVersion) {
        // Each call builds a new MenuTarget with a new MenuTargetsFeedback redirector, so two
        // calls never share a redirector instance. Versions other than 1 and 2 throw.
        when (this) {
            // This entry uses a tag from XitiChapters instead of Events, and adds one
            // tagProperties entry that pairs the CHAPTER_1 value with the SURVEY value. The
            // destination is given by activityRedirector rather than fragmentNavigation.
            1 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_contact),
                title = StringResource(R.string.menu_item_feedback),
                action = MenuTarget.Action.NAVIGATE,
                tag = XitiChapters.SURVEY.value,
                tagProperties = listOf(BaseTag(XitiChapters.CHAPTER_1.value, XitiChapters.SURVEY.value)),
                activityRedirector = MenuTargetsFeedback()
            )
            // Version 2 repeats the tag, tagProperties and redirector of version 1; only the icon
            // changes, to ic_menu_contact_v2.
            2 -> MenuTarget(
                imageResId = ImageResource.Image(R.drawable.ic_menu_contact_v2),
                title = StringResource(R.string.menu_item_feedback),
                action = MenuTarget.Action.NAVIGATE,
                tag = XitiChapters.SURVEY.value,
                tagProperties = listOf(BaseTag(XitiChapters.CHAPTER_1.value, XitiChapters.SURVEY.value)),
                activityRedirector = MenuTargetsFeedback()
            )
            else -> error("Unknown menu version")
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Incivility report
    ///////////////////////////////////////////////////////////////////////////

    val incivilityReport: MenuTarget by lazy {
        // The builder's result is invoked to produce the incivility-report MenuTarget, once, on
        // the first read.
        MenuTargetsIncivilityReport()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Trips
    ///////////////////////////////////////////////////////////////////////////

    val trips: MenuTarget by lazy {
        // The trips entry is cached from one TripsMenuTarget() call.
        TripsMenuTarget()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Time Sheet
    ///////////////////////////////////////////////////////////////////////////

    val timeSheet: MenuTarget by lazy {
        // Action NONE with no destination or tag; only the icon and the timesheet title are
        // defined.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_time_sheet),
            title = StringResource(R.string.menu_item_timesheet),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Create Trip
    ///////////////////////////////////////////////////////////////////////////

    val createTrip: MenuTarget by lazy {
        // The create-trip entry is cached from one MenuTargetsCreateTrip() call.
        MenuTargetsCreateTrip()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Expense List
    ///////////////////////////////////////////////////////////////////////////

    val expenseList: MenuTarget by lazy {
        // The expense-list entry is cached from one MenuTargetsExpenseList() call.
        MenuTargetsExpenseList()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Disruptions
    ///////////////////////////////////////////////////////////////////////////

    val disruptions: MenuTarget by lazy {
        // The disruptions entry is cached from one MenuTargetsDisruptions() call. This is separate
        // from `trafficInfo`, which is defined in full in this object.
        MenuTargetsDisruptions()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Licenses
    ///////////////////////////////////////////////////////////////////////////

    val licenses: MenuTarget by lazy {
        // The builder's result is called again to produce the licenses MenuTarget.
        MenuTargetsLicenses()()
    }

    /**
     * Opens LicensesFragment, which sits in this module's `menu.licences` package; note the
     * spelling "licences" in the name string.
     */
    val openSourceLibraries: MenuTarget by lazy {
        // The info-outline icon and a null tag; the fragment name is resolved only on the first
        // read.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_info_outline_black_24dp),
            title = StringResource(R.string.menu_item_open_source_libraries),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.menu.menu.licences.LicensesFragment").kotlin
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Partners
    ///////////////////////////////////////////////////////////////////////////

    val partners: MenuTarget by lazy {
        // Reuses ic_menu_services, the version 1 icon of `linkedServices`. Action NONE and no
        // destination are set.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_services),
            title = StringResource(R.string.menu_item_partners),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Newsletters
    ///////////////////////////////////////////////////////////////////////////

    val newsletters: MenuTarget by lazy {
        // The builder's result is invoked to produce the newsletters MenuTarget, once.
        MenuTargetsNewsletters()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Legal
    ///////////////////////////////////////////////////////////////////////////

    val cgu: MenuTarget by lazy {
        // The CGU entry is cached from one MenuTargetsCgu() call.
        MenuTargetsCgu()
    }

    /**
     * The CGVU entry is cached from one MenuTargetsCgvu() call, separate from `cgu`.
     */
    val cgvu: MenuTarget by lazy {
        // The result is used directly as the MenuTarget.
        MenuTargetsCgvu()
    }

    /**
     * Uses the PRIVACY_POLICY action with no destination; compare `privacyPolicy` and
     * `privacyPolicyManage`.
     */
    val privacy: MenuTarget by lazy {
        // Has its own icon and title (ic_menu_item_privacy, menu_item_privacy), which differ from
        // those of `privacyPolicy`.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_item_privacy),
            title = StringResource(R.string.menu_item_privacy),
            action = MenuTarget.Action.PRIVACY_POLICY,
            tag = null
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // "is store"
    ///////////////////////////////////////////////////////////////////////////

    val storeWebDirectDebits: MenuTarget by lazy {
        // This store-web entry and the others below it all share ic_menu_cgu, action NONE and a
        // null tag; only the title string tells them apart.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_direct_debits),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * Built once on first read; no destination is set, so nothing in this target says where
     * selecting it leads.
     */
    val storeWebOrders: MenuTarget by lazy {
        // Same icon and action as the other store-web entries; only the title differs.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_orders),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The catalog entry follows the same store-web pattern: the cgu icon, action NONE and no tag.
     */
    val storeWebCatalog: MenuTarget by lazy {
        // Only the menu_item_catalog title distinguishes this target.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_catalog),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The personal-info store-web entry, which should not be confused with `userInformations`;
     * this one sets no destination.
     */
    val storeWebPersonalInfo: MenuTarget by lazy {
        // The cgu icon and action NONE, like the other store-web entries.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_personal_info),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The wallet store-web entry, built lazily with no navigation fields.
     */
    val storeWebWallet: MenuTarget by lazy {
        // Only the title separates this entry from its store-web neighbours.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_wallet),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The personal-data store-web entry; it has no destination, unlike `ticketingEvidences`.
     */
    val storeWebPersonalData: MenuTarget by lazy {
        // The shared cgu icon, action NONE and a null tag.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_personal_data),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The password store-web entry is separate from `userPassword`, which comes from its own
     * builder.
     */
    val storeWebPassword: MenuTarget by lazy {
        // Only the title resource makes this target different from the other store-web entries.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_password),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The fine-regularization store-web entry, built lazily with no destination.
     */
    val storeWebFineRegularization: MenuTarget by lazy {
        // The cgu icon, action NONE and no tag, as in the other store-web entries.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_fine_regularization),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The addresses store-web entry; only the title differs from its neighbours.
     */
    val storeWebAddress: MenuTarget by lazy {
        // No fragment, intent or redirector is set.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_addresses),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The bank-accounts store-web entry, built once on first read.
     */
    val storeWebBankAccounts: MenuTarget by lazy {
        // The shared cgu icon and action NONE.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_bank_accounts),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The open-payments store-web entry, which has no destination.
     */
    val storeWebOpenPayments: MenuTarget by lazy {
        // Only menu_item_open_payments separates this target from the others.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_open_payments),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The account-links store-web entry, built lazily.
     */
    val storeWebAccountLinks: MenuTarget by lazy {
        // The cgu icon, action NONE and a null tag.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_account_links),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * A store-web accessibility entry, separate from `accessibilitySettings` and
     * `equipmentsAccessibility`.
     */
    val storeWebAccessibilitySettings: MenuTarget by lazy {
        // Only the title differs; no navigation is set.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_accessibility_settings),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The alerting-settings store-web entry, the last entry in this store-web group.
     */
    val storeWebAlertingSettings: MenuTarget by lazy {
        // The same shared cgu icon, action NONE and no tag.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_cgu),
            title = StringResource(R.string.menu_item_store_web_alerting_settings),
            action = MenuTarget.Action.NONE,
            tag = null
        )
    }

    /**
     * The external-store entry is cached from one MenuTargetsExternalStore() call.
     */
    val externalStore: MenuTarget by lazy {
        MenuTargetsExternalStore()
    }

    /**
     * The only entry in this object whose destination is an Intent: it is an ACTION_VIEW Intent on
     * a fixed web address. Its title reuses the core external-store string.
     */
    val externalTicketing: MenuTarget by lazy {
        // Uri.parse and the Intent are created once, inside the lazy initializer, so every reader
        // gets the same Intent instance.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_ticket),
            title = StringResource(CoreR.string.menu_item_external_store),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            intentNavigation = MenuTarget.IntentNavigation(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/renewal/network.jsf"))
            )
        )
    }

    /**
     * The builder's result is invoked to produce the marketplace home MenuTarget.
     */
    val marketplaceHome: MenuTarget by lazy {
        MenuTargetsMarketplaceHome()()
    }

    /**
     * The builder's result is invoked to produce the marketplace buy MenuTarget.
     */
    val marketplaceBuy: MenuTarget by lazy {
        MenuTargetsMarketplaceBuy()()
    }

    /**
     * The builder's result is invoked to produce the marketplace invoices MenuTarget.
     */
    val marketplaceInvoices: MenuTarget by lazy {
        MenuTargetsMarketplaceInvoices()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Login
    ///////////////////////////////////////////////////////////////////////////

    fun getUnregisteredUser(context: Context): MenuTarget = MenuTarget(
        imageResId = null,
        title = StringResource(CoreR.string.nav_register),
        action = MenuTarget.Action.NAVIGATE,
        fragmentNavigation = MenuTarget.FragmentNavigation(
            fragment = Feature.Authentication.getMainClass(context)
        ),
        tag = Events.MENU_LOGIN.value
    )

    /**
     * Identical to `registeredUser` except for the circled-user icon. Both hand navigation to
     * UserInformationsRedirector through fragmentRedirector, not to a fixed fragment.
     */
    val registeredUser_18: MenuTarget by lazy {
        // Because UserInformationsRedirector is referenced directly, without a constructor call,
        // both account entries share that same object.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_user_connection_circled),
            title = StringResource(R.string.menu_item_my_account),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentRedirector = UserInformationsRedirector
        )
    }

    /**
     * This account entry uses the ic_account_circle icon; the title, action and redirector match
     * `registeredUser_18`.
     */
    val registeredUser: MenuTarget by lazy {
        // A null tag means that no analytics event name goes with this entry.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_account_circle),
            title = StringResource(R.string.menu_item_my_account),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentRedirector = UserInformationsRedirector
        )
    }

    /**
     * The user-information entry is cached from one UserInformationsMenuTarget() call.
     */
    val userInformations: MenuTarget by lazy {
        UserInformationsMenuTarget()
    }

    /**
     * The user-documents entry is cached from one UserDocumentsMenuTarget() call.
     */
    val userDocuments: MenuTarget by lazy {
        UserDocumentsMenuTarget()
    }

    /**
     * Opens OnBoardingFragment from the onboarding package, resolved by its name string on the
     * first read.
     */
    val onBoarding: MenuTarget by lazy {
        // An information icon and a null tag; the action is NAVIGATE through fragmentNavigation.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_information_circled),
            title = StringResource(R.string.menu_item_onboarding),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.onboarding.ui.OnBoardingFragment").kotlin
            )
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Maas user
    ///////////////////////////////////////////////////////////////////////////

    val userPhone: MenuTarget by lazy {
        // The phone entry is cached from one UserPhoneMenuTarget() call.
        UserPhoneMenuTarget()
    }

    /**
     * The password entry is cached from one UserPasswordMenuTarget() call.
     */
    val userPassword: MenuTarget by lazy {
        UserPasswordMenuTarget()
    }

    /**
     * Uses the same icon and title as `privacyPolicyManage`, but sets the PRIVACY_POLICY action
     * with no destination, while that entry navigates to a fragment.
     */
    val privacyPolicy: MenuTarget by lazy {
        // Only the action and the missing fragmentNavigation separate this target from
        // `privacyPolicyManage`.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_privacy),
            title = StringResource(R.string.menu_item_privacy_policy),
            action = MenuTarget.Action.PRIVACY_POLICY,
            tag = null
        )
    }

    /**
     * It looks the same on screen as `privacyPolicy`, but this entry opens PrivacyHomeFragment
     * through NAVIGATE.
     */
    val privacyPolicyManage: MenuTarget by lazy {
        // The fragment name points to the privacypolicy feature package; it is resolved once, on
        // the first read.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_privacy),
            title = StringResource(R.string.menu_item_privacy_policy),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.feature.privacypolicy.ui.PrivacyHomeFragment").kotlin
            )
        )
    }

    /**
     * The builder's result is invoked to produce the profile-switch MenuTarget.
     */
    val maasUserSwitchProfile: MenuTarget by lazy {
        MenuTargetsMaasUserSwitchProfile()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Notifications
    ///////////////////////////////////////////////////////////////////////////

    val notificationsLegacy: MenuTarget by lazy {
        // The builder's result is invoked to produce the legacy notifications MenuTarget; it sits
        // next to `notifications`.
        MenuTargetsNotificationsLegacy()()
    }

    /**
     * The builder's result is called to produce the current notifications MenuTarget.
     */
    val notifications: MenuTarget by lazy {
        // Built once on first read and then shared.
        MenuTargetsNotifications()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Accessibility
    ///////////////////////////////////////////////////////////////////////////

    val equipmentsAccessibility: MenuTarget by lazy {
        // The equipment-accessibility entry is cached from one
        // MenuTargetsEquipmentsAccessibility() call.
        MenuTargetsEquipmentsAccessibility()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Hotline
    ///////////////////////////////////////////////////////////////////////////

    val hotline: MenuTarget by lazy {
        // The builder's result is invoked to produce the hotline MenuTarget.
        MenuTargetsHotline()()
    }

    /**
     * The builder's result is invoked to produce the entry named `menu`, once.
     */
    val menu: MenuTarget by lazy {
        // Both calls run inside the lazy initializer, not when the object is loaded.
        MenuTargetsMenu()()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Bookings, schedules, payment
    ///////////////////////////////////////////////////////////////////////////

    val bookings: MenuTarget by lazy {
        // The bookings entry is cached from one MenuTargetsBookings() call.
        MenuTargetsBookings()
    }

    /**
     * A Selectable off/on icon with the HOUR_BOTTOM tag; it opens SchedulesTabFragment.
     */
    val schedules: MenuTarget by lazy {
        // The icon, title and tag match `schedules_v2`, so the two entries differ only in the
        // fragment they open.
        MenuTarget(
            imageResId = ImageResource.Selectable(R.drawable.ic_schedules_off, R.drawable.ic_schedules_on),
            title = StringResource(CoreR.string.bottom_bar_item_schedules),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.HOUR_BOTTOM.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.is.android.views.schedules.SchedulesTabFragment").kotlin
            )
        )
    }

    /**
     * It looks and is tagged the same as `schedules`, but opens ModeLinePagerFragment from the
     * schedules feature module.
     */
    val schedules_v2: MenuTarget by lazy {
        // The fragment name is resolved only when `schedules_v2` is first read, so an unused
        // variant does no lookup.
        MenuTarget(
            imageResId = ImageResource.Selectable(R.drawable.ic_schedules_off, R.drawable.ic_schedules_on),
            title = StringResource(CoreR.string.bottom_bar_item_schedules),
            action = MenuTarget.Action.NAVIGATE,
            tag = Events.HOUR_BOTTOM.value,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.feature.schedules.lines.ui.ModeLinePagerFragment").kotlin
            )
        )
    }

    /**
     * Opens UserCreditCardFragment from the eticketing package, with no tag.
     */
    val paymentCreditCard: MenuTarget by lazy {
        // Reuses the ic_menu_personal_data drawable that `ticketingEvidences` also uses.
        MenuTarget(
            imageResId = ImageResource.Image(R.drawable.ic_menu_personal_data),
            title = StringResource(R.string.menu_item_my_credit_card),
            action = MenuTarget.Action.NAVIGATE,
            tag = null,
            fragmentNavigation = MenuTarget.FragmentNavigation(
                getRawFragmentWithName("com.calberio.android.eticketing.ui.cards.UserCreditCardFragment").kotlin
            )
        )
    }
}
