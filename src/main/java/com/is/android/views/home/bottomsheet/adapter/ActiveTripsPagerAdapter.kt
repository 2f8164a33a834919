/*
 * Pager adapter that shows one page per ridesharing journey. instantiateItem inflates a bound
 * layout, adds circular avatars and an overflow badge for the journey's requests, and picks a
 * status text and icon. It then adds the page to the container and returns its root view as the
 * page key. destroyItem and isViewFromObject both rely on that key being the view.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.`is`.android.R
import com.`is`.android.databinding.HomeBottomSheetItemActiveTripBinding
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColorList

class ActiveTripsPagerAdapter(
    private val context: Context,
    private val journeys: List<UserJourneyRidesharing>,
    private val listener: HomeItemInteraction
) :
    PagerAdapter() {

    /**
     * The object is the root view returned by instantiateItem, so the cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = journeys.size

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)

        // attachToRoot is false because the root is added to the container explicitly further
        // down.
        val biding = HomeBottomSheetItemActiveTripBinding.inflate(inflater, collection, false)

        val journey = journeys[position]

        biding.data = journey

        if (!journey.requests.isNullOrEmpty()) {
            // Shared 24dp square parameters with a 4dp left margin, reused for every avatar and
            // for the badge.
            val params = LinearLayout.LayoutParams(context.dp2px(24), context.dp2px(24))
            params.setMargins(context.dp2px(4), 0, 0, 0)

            // At most four avatars are shown, refused and canceled requests are skipped
            for (i in 0 until minOf(journey.requests.size, 4)) {
                // A skipped request still uses up one of the four slots, so fewer than four
                // avatars may appear.
                if (journey.requests[i].status != "REFUSED" && journey.requests[i].status != "CANCELED") {
                    val view = ImageView(context)
                    view.layoutParams = params
                    val imageUrl = journey.requests[i].otheruser?.imageUrl
                    val loader = Coil.imageLoader(view.context)
                    val builder = ImageRequest.Builder(view.context).data(imageUrl).target(view)
                    builder.transformations(CircleCropTransformation())
                    loader.enqueue(builder.build())
                    biding.iconsArea.addView(view)
                }
            }

            // Counts every request beyond the fourth, whatever its status; for example, 6 requests
            // give "+2", while 4 or fewer give no badge.
            val remaining = journey.requests.size - 4
            if (remaining > 0) {
                val view = TextView(context)
                view.layoutParams = params
                view.gravity = Gravity.CENTER
                view.setTextColor(ContextCompat.getColor(biding.root.context, DesignR.color.white))
                view.setBackgroundResource(R.drawable.circle)
                ViewCompat.setBackgroundTintList(
                    view,
                    biding.root.context.getCompatColorList(R.color.active_trip_more_more_users_color)
                )
                view.text = "+$remaining"
                biding.iconsArea.addView(view)
            }
        }

        // Ready takes priority over role. Drivers see a plural message sized by the total request
        // count, and passengers see a confirmation-wait message when requestsHaveOtherUsers is
        // true.
        biding.textTrip.text = if (journey.isReady) {
            context.getString(CoreR.string.active_trips_ridesharing_accepted)
        } else if (journey.isDriver()) {
            if (journey.requestsHaveOtherUsers()) {
                context.resources.getQuantityString(
                    CoreR.plurals.active_trips_passengers_want_ridesharing_quantity,
                    journey.requests.size
                )
            } else {
                context.getString(CoreR.string.active_trips_waiting_for_passenger)
            }
        } else {
            if (journey.requestsHaveOtherUsers()) {
                context.getString(CoreR.string.active_trips_waiting_for_driver_confirmation)
            } else {
                context.getString(CoreR.string.active_trips_waiting_for_driver)
            }
        }

        // The ridesharing icon needs both a driver and requestsHaveOtherUsers; every other
        // not-ready case falls back to the hourglass.
        if (journey.isReady) {
            biding.guidingIcon.setImageResource(R.drawable.ic_trip_ready)
        } else if (journey.requestsHaveOtherUsers() && journey.isDriver()) {
            biding.guidingIcon.setImageResource(CoreR.drawable.ic_mode_ridesharing)
        } else {
            biding.guidingIcon.setImageResource(R.drawable.ic_hourglass_half_empty_white)
        }

        // Clicking anywhere on the page passes this page's journey to the listener.
        biding.root.setOnClickListener {
            listener.onActiveTripItemClick(journey)
        }
        collection.addView(biding.root)

        // The root view itself is the page key that destroyItem and isViewFromObject expect.
        return biding.root
    }

    /**
     * Pages match by equality with their key, which is the root view itself.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
