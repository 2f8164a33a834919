/*
 * Builds the ordered rows of a journey timeline. The list holds optional header banners, then a
 * departure row, each journey step, an arrival row, and finally optional footer cards. Each
 * optional row goes through addIf, with a condition taken from the companion's predicates,
 * resources, or the journey's own fare, CO2 and partner data. A journey with null or empty steps
 * yields an empty list, with no departure or arrival rows. The two public companion predicates can
 * be called without a factory instance.
 */
package com.`is`.android.views.roadmapv2.timeline.model.factory

import android.content.Context

import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineAccessibilityAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineBikeChartAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineCo2AdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelineFeedbackAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePartnerAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.footer.TimelinePriceAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineAvoidDisruptionAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineCreateAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.header.TimelineExternalAdAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineArrivalAdapterItem
import com.`is`.android.views.roadmapv2.timeline.model.other.TimelineDepartureAdapterItem

class TimelineAdapterItemFactory {
    /**
     * Adds item only when condition is true. The caller builds the item either way, and the result
     * (null when skipped) is ignored.
     */
    private fun <T> ArrayList<T>.addIf(condition: Boolean, item: T) = takeIf { condition }?.add(item)

    /**
     * With a null context, the external-ad, create-ad and feedback rows are all left out.
     */
    fun getAdapterItems(
        journey: Journey,
        tripParameter: TripParameter?,
        context: Context?,
        hasAvoidDisruptionsOption: Boolean
    ): List<TimelineAdapterItem> {
        val steps = journey.steps
        if (steps.isNullOrEmpty()) return emptyList()

        val items = arrayListOf<TimelineAdapterItem>()

        // The order of these calls is the display order of the headers; each header is decided
        // independently of the others.
        items.addIf(mustShowExternalAd(journey, context), TimelineExternalAdAdapterItem(journey))
        items.addIf(mustShowCreateAd(context) && journey.journeyType == 10, TimelineCreateAdAdapterItem())
        items.addIf(mustShowAvoidDisruption(journey, hasAvoidDisruptionsOption), TimelineAvoidDisruptionAdapterItem())

        items.add(TimelineDepartureAdapterItem())
        // Steps are added directly as rows, so each step is itself a TimelineAdapterItem.
        steps.forEach {
            items.add(it)
        }
        // steps is non-empty at this point, so lastOrNull always returns the final step.
        items.add(TimelineArrivalAdapterItem(steps.lastOrNull()))

        val mustShowAccessibility = mustShowAccessibility(journey, tripParameter)
        // Computed whether or not the accessibility row is added; it only changes that row's
        // content.
        val mustShowAccessibilityBus = mustShowAccessibilityBus(journey)
        items.addIf(
            mustShowAccessibility,
            TimelineAccessibilityAdapterItem(mustShowAccessibilityBus = mustShowAccessibilityBus)
        )

        items.addIf(mustShowBikeChart(journey), TimelineBikeChartAdapterItem(journey.elevationData))

        // Needs non-empty fareinformations and pricing.displayFareDetails set to true. Each field
        // then prefers the pricing value and falls back to the journey's own field; for example, a
        // null pricing.totalCost uses journey.totalcost.
        items.addIf(
            journey.fareinformations.isNotEmpty() && journey.pricing?.displayFareDetails == true,
            TimelinePriceAdapterItem(
                journey.farezone,
                journey.pricing?.fareAvailability ?: journey.fareAvailability,
                journey.pricing?.totalCost ?: journey.totalcost,
                journey.pricing?.fareInformation ?: journey.fareinformations,
                journey.pricing
            )
        )

        items.addIf(
            mustShowCO2(journey),
            TimelineCo2AdapterItem(
                journey.co2,
                journey.carco2,
                journey.annualCo2Saved,
                journey.annualCarCo2Saved
            )
        )

        // A null or empty partner list leaves this footer out.
        items.addIf(journey.partners?.isNotEmpty() == true, TimelinePartnerAdapterItem(journey.partners))

        items.addIf(context?.resources?.getBoolean(R.bool.has_roadmap_feedback) ?: false, TimelineFeedbackAdapterItem())

        return items
    }

    companion object {

        /**
         * Reads dynamic_ridesharing_enabled only when ridesharing mode is on and a user is logged
         * in. Otherwise, or when context is null at that step, the result is false.
         */
        fun mustShowCreateAd(context: Context?): Boolean {
            return if (!Parameters.isRidesharingMode(context) || !Contents.get().userManager.userLogged()) {
                false
            } else {
                context?.resources?.getBoolean(R.bool.dynamic_ridesharing_enabled) ?: false
            }
        }

        /**
         * True only for ridesharing journeys when a context is present and lacks Feature.Route.
         */
        fun mustShowExternalAd(journey: Journey, context: Context?): Boolean {
            return journey.isJourneyRideSharing && context != null && !context.hasFeature(Feature.Route)
        }

        private fun getBikePartnership(journey: Journey): String? {
            return journey.steps?.firstOrNull { it.origin?.contains("nornetor") == true }?.origin
        }

        /**
         * journeyType 2 or 3 counts as a bike journey whatever its steps are. Otherwise any BIKE
         * or BIKESHARING step counts, and null steps give false.
         */
        private fun isBikeJourney(journey: Journey): Boolean {
            return if (journey.journeyType == 2 || journey.journeyType == 3) {
                true
            } else {
                journey.steps?.any { it.mode == Modes.BIKESHARING || it.mode == Modes.BIKE } ?: false
            }
        }

        /**
         * All three checks must hold; a null journey or tripParameter gives false.
         */
        private fun mustShowAccessibility(journey: Journey?, tripParameter: TripParameter?): Boolean {
            return NetworkIds.isStif() && journey?.journeyType == 1 && tripParameter?.shouldDisplayAccessibilityInfoInJourney() == true
        }

        private fun mustShowAccessibilityBus(journey: Journey): Boolean {
            if (journey.journeyType != 1) return false
            return journey.steps?.any { it.mode == Modes.BUS } ?: false
        }

        /**
         * Needs the option on and at least one path with a disruption whose criticity string
         * equals the CRITICAL enum name. Null paths or disruptions count as having none.
         */
        private fun mustShowAvoidDisruption(journey: Journey, hasAvoidDisruptionsOption: Boolean): Boolean {
            if (!hasAvoidDisruptionsOption) return false
            return journey.paths?.any { path ->
                path.disruptions?.any { it.criticity == DisruptionCriticity.CRITICAL.name } ?: false
            } ?: false
        }

        /**
         * Requires elevation data as well as a bike journey as judged by isBikeJourney.
         */
        private fun mustShowBikeChart(journey: Journey): Boolean {
            return journey.elevationData != null && isBikeJourney(journey)
        }

        /**
         * Ridesharing journeys never get the CO2 footer, even when co2 has entries.
         */
        private fun mustShowCO2(journey: Journey): Boolean {
            return journey.isJourneyRideSharing.not() && journey.co2.isNotEmpty()
        }
    }
}
