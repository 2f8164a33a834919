/*
 * Shows the fare footer of a roadmap timeline: `bind` turns an optional fare zone and optional
 * `Pricing` into a title, a body text and a price text, and hands them to the base holder's
 * `bindItem`. `bind` also passes an optional fare-details view that `getPriceExpandedView` builds.
 * Price strings go through `getPriceWithCurrency`, which picks a currency string resource. The
 * info icon forwards the pricing information to the callback given at construction, and only does
 * so when that information exists.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.calberio.core.R.string
import com.calberio.instantbase.model.trip.FareSubscriptionCoverage
import com.calberio.instantbase.model.trip.JourneyFareInformation
import com.calberio.instantbase.model.trip.results.FareAvailability
import com.calberio.instantbase.model.trip.results.Pricing
import com.calberio.instantbase.model.trip.results.PricingInformation
import com.calberio.log.Timber
import com.calberio.sdk.tools.Formats
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.`is`.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterBaseBoxExpandableHolder
import com.ncapdevi.fragnav.NavigationFragment

class TimelineFooterPriceHolder(
    parent: ViewGroup,
    private val onPricingInformationClickListener: (PricingInformation) -> Unit
) : TimelineFooterBaseBoxExpandableHolder(parent) {

    /**
     * Returns null when the pricing has no fare information, so no expanded view is passed to the
     * base holder. Otherwise it builds a `FareDetailsLayout`, filled with the items and the
     * fragment.
     */
    private fun getPriceExpandedView(pricing: Pricing, areDetailsEnabled: Boolean, fragment: NavigationFragment): View? {
        val items = pricing.fareInformation
        Timber.i("Getting price expanded view. Items: ${items.joinToString()}")
        return if (items.isEmpty()) null else {
            FareDetailsLayout(areDetailsEnabled, itemView.context).also {
                it.populateView(items, fragment)
            }
        }
    }

    /**
     * Only the exact code "EGP" selects the EGP string. Any other code, for example "USD", falls
     * back to the euro string.
     */
    private fun getPriceWithCurrency(resources: Resources, currency: String, totalCost: Int): String =
        if (currency == "EGP") {
            resources.getString(string.egp_price_text, Formats.formatPrice(totalCost))
        } else {
            resources.getString(string.euro_price_text, Formats.formatPrice(totalCost))
        }

    fun bind(
        timelineStates: TimelineStates,
        timelineListener: RoadmapV2TimelineListener,
        farezone: String?,
        pricing: Pricing?,
        fareInformationlist : List<JourneyFareInformation>,
        sdkTagManager: SDKTagManager,
        fragment: NavigationFragment
    ) {
        val context = itemView.context
        val titleText = context.getString(string.roadmap_fare_title)
        val totalCost = pricing?.totalCost

        // Branch order decides the text. A fare zone wins over everything. A zero total covered by
        // a subscription comes before the availability checks. Example: no zone, totalCost 0, and
        // availability neither PARTIAL, NO nor null gives the "free" text.
        val bodyText = when {
            farezone != null -> context.getString(string.roadmap_fare_zone, farezone)

            totalCost == 0 && pricing?.fareSubscriptionCoverage == FareSubscriptionCoverage.YES ->
                context.getString(string.roadmap_pricing_covered_by_subscription)

            pricing?.fareAvailability == FareAvailability.PARTIAL ->
                itemView.context.getString(string.roadmap_fare_partial_price)

            // A null `pricing` also lands here, because `pricing?.fareAvailability` is then null.
            // So a missing pricing shows the unavailable text unless a fare zone is set.
            pricing?.fareAvailability == FareAvailability.NO || pricing?.fareAvailability == null ->
                itemView.context.getString(string.roadmap_fare_unavailable_price)

            totalCost == 0 ->
                context.getString(string.free)

            else -> ""
        }

        // Used only when `pricing.currency` is null.
        val defaultCurrency = "EUR"
        // The price is shown next to a zone text, or when the body is empty, and only for a
        // positive total. An empty body with no positive total gives "", and every other case
        // gives null. Example: zone "2", totalCost 350, currency null gives the euro string with
        // 350 formatted.
        val priceText = when {
            farezone!=null && totalCost!=null && totalCost > 0 -> getPriceWithCurrency(context.resources, pricing?.currency ?: defaultCurrency, totalCost)
            bodyText == "" -> if (totalCost != null && totalCost > 0) {
                getPriceWithCurrency(context.resources, pricing?.currency ?: defaultCurrency, totalCost)
            } else ""
            else -> null
        }

        // Fare details are enabled only when a zone is present. The later boolean is true only
        // when pricing information exists.
        super.bindItem(
            timelineStates,
            timelineListener,
            "price_expanded",
            titleText,
            bodyText,
            priceText,
            R.drawable.ic_ticket,
            R.color.roadmap_v2_timeline_fare_background,
            context.resources.getBoolean(R.bool.roadmap_timeline_footer_transparent),
            pricing?.let { getPriceExpandedView(it, farezone!=null, fragment) },
            pricing?.pricingInformation != null,
            sdkTagManager
        )

        // When `pricingInformation` is null, the click does nothing.
        timelineFooterItemBoxExpandable.setOnInfoIconClickListener {
            pricing?.pricingInformation?.let(onPricingInformationClickListener)
        }

    }

}
