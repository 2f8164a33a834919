package com.`is`.android.views.ridesharing

import com.calberio.core.R
import com.calberio.core.util.getFragmentWithFullName
import com.`is`.android.data.ridesharing.RidesharingItem
import com.`is`.android.views.userjourneys.UserJourneysTabFragment

/**
 * Each item is built at most once, on first access, and the same instance is returned afterwards;
 * the default lazy mode synchronizes that first build across threads.
 */
object RidesharingMenuItem {

    val trips: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.home_favorites_journeys,
            imgRes = com.`is`.android.R.drawable.ic_my_rides_24dp,
            fragmentClass = UserJourneysTabFragment::class,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    /**
     * The fragment class is looked up by its fully qualified name rather than referenced directly,
     * and by lazy defers that lookup until this property is first read, not when the object is
     * initialised. Without the ride-sharing module in the build the class is null and a tap opens nothing.
     */
    val routePropose: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.nav_create_ad,
            imgRes = com.`is`.android.R.drawable.ic_add_offer_24dp,
            fragmentClass = getFragmentWithFullName("com.calberio.ridesharing.ui.ads.CreateAdMenuFragment")?.kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    val events: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.menu_events,
            imgRes = com.`is`.android.R.drawable.ic_event_ridesharing_24dp,
            fragmentClass = getFragmentWithFullName("com.calberio.ridesharing.legacy.events.EventsTabView")?.kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }

    /**
     * Looked up by name like routePropose.
     */
    val notifications: RidesharingItem by lazy {
        RidesharingItem(
            titleRes = R.string.notifications_title,
            imgRes = com.`is`.android.R.drawable.ic_notif_ridesharing_24dp,
            fragmentClass = getFragmentWithFullName("com.calberio.ridesharing.ui.notifications.NotificationsFragment")?.kotlin,
            action = RidesharingItem.Action.SWITCH_FRAGMENT
        )
    }
}
