/*
 * Extension helpers for ticketing screens: bottom-bar badges and navigation through the fragment
 * navigation controller, a connectivity check, a one-button error dialog, a carousel setup for
 * ViewPager2, and truncating a date to midnight. The helpers share no state, and each works only
 * on its receiver and arguments.
 */
package com.calberio.android.eticketing.util

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.domain.OngoingView
import com.calberio.core.util.NetworkState
import com.calberio.design.tools.alert
import com.ncapdevi.fragnav.NavigationFragment
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import com.ncapdevi.fragnav.R as NavR

fun NavigationFragment.updateBottomBar(ongoing: Int) {
    findNavController().apply {
        // Any positive count shows the home badge; zero or a negative count removes it.
        if (ongoing > 0) setBottomBarNotification(NavR.id.navigation_home)
        else removeBottomBarNotification(NavR.id.navigation_home)
    }
}

fun Context.isOnline(): Boolean {
    return NetworkState.currentState(this)
}

fun NavigationFragment.displayDynamicView(view: OngoingView){
    when(view){
        is OngoingView.FragmentOngoing -> {
            // The fragment is created reflectively, so its class needs an accessible no-argument
            // constructor.
            findNavController().navigate(view.clazz.newInstance(), view.args)
        }
        is OngoingView.ActivityOngoing -> {
            val intent = Intent(context, view.clazz)
            // The view's arguments become the intent extras, so the started activity reads them
            // from its intent.
            intent.putExtras(view.args)
            startActivity(intent)
        }
    }
}

fun Context.displayDismissableError(
    @StringRes title: Int?,
    @StringRes messageToDisplay: Int
) {
    this.alert {
        // A null title leaves the dialog without a title.
        title?.let { setTitleResource(it) }
        message = getString(messageToDisplay)
        // The OK button has an empty action, so it does nothing beyond the dialog's own handling
        // of the click.
        positiveButton(android.R.string.ok) {}
    }.show()
}

fun ViewPager2.applyTransformation(tabLayout: TabLayout) {
    // The empty configuration lambda leaves tab text unset; the mediator only keeps tabs and pages
    // in sync.
    TabLayoutMediator(tabLayout, this) { _, _ -> }.attach()

    // The shift applied to a neighbouring page is the visible part of the next item plus the
    // current item's margin.
    val screenPageOffset = resources.getDimension(R.dimen.viewpager_next_item_visible) +
            resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

    setPageTransformer { page, position ->
        page.translationX = -screenPageOffset * (position)
        // The current page keeps full height, a page at ±1 shrinks to 0.75, and one at 0.5 shrinks
        // to 0.875.
        page.scaleY = 1 - 0.25f * abs(position)
    }

    // The decoration adds the same margin dimension that the offset above uses.
    addItemDecoration(
        HorizontalMarginItemDecoration(
            tabLayout.context,
            R.dimen.viewpager_current_item_horizontal_margin
        )
    )
}

/**
 * Remove time from the [Date]
 */
fun Date.toMidnight(): Date {
    val c = Calendar.getInstance()
    c.time = this
    // HOUR_OF_DAY is set after HOUR, so Calendar resolves the time from it and gives 00:00 whether
    // the time was AM or PM; for example 14:35:12.345 becomes 00:00:00.000 in the default time
    // zone.
    c[Calendar.HOUR] = 0
    c[Calendar.HOUR_OF_DAY] = 0
    c[Calendar.MINUTE] = 0
    c[Calendar.SECOND] = 0
    c[Calendar.MILLISECOND] = 0
    // A new Date is returned and the receiver is left unchanged.
    return c.time
}
