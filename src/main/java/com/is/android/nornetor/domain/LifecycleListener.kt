/*
 * Relays navigation lifecycle events from the engine's NavigationManager to two audiences. A set
 * of domain listeners receives only itinerary ids or a coordinate string, and an optional feedback
 * manager receives the full engine objects. Each handler logs first, then notifies any domain
 * listeners, then the feedback manager, so listeners see an event before feedback runs. Section
 * and intermediate-itinerary transitions go only to the feedback manager. Both fields are internal
 * and mutable, so code in the module registers listeners and sets the feedback manager directly.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationManager

class LifecycleListener : NavigationManager.NavigationLifecycleListener {

    // domain
    internal var listeners = mutableSetOf<NavigationLifecycleListener>()

    // nornetor
    internal var feedBackManager : INavigationFeedbackManager? = null

    override fun onNavigationStarted(
            itinerary: Itinerary,
            section: ItinerarySection
    ) {
        Timber.d("onNavigationStarted: $itinerary | $section")

        listeners.forEach {
            it.onNavigationStarted(itinerary.id)
        }

        feedBackManager?.onNavigationStarted(itinerary, section)
    }

    /**
     * This has no override modifier, unlike the resume and stop handlers, so it runs only when
     * called directly.
     */
    fun onNavigationPaused() {
        Timber.d("onNavigationPaused: ")

        listeners.forEach {
            it.onNavigationPaused()
        }

        feedBackManager?.onNavigationPaused()
    }

    override fun onNavigationResumed() {
        Timber.d("onNavigationResumed: ")

        listeners.forEach {
            it.onNavigationResumed()
        }

        feedBackManager?.onNavigationResumed()
    }

    override fun onNavigationStopped() {
        Timber.d("onNavigationStopped: ")

        listeners.forEach {
            it.onNavigationStopped()
        }

        feedBackManager?.onNavigationStopped()
    }

    /**
     * Section changes are not passed to domain listeners.
     */
    override fun onNavigationContinueOnNextSection(section: ItinerarySection) {
        Timber.d("onNavigationContinueOnNextSection: $section ")
        feedBackManager?.onNavigationContinueOnNextSection(section)
    }

    /**
     * This is also not an override, and it reaches only the feedback manager.
     */
    fun onNavigationContinueOnNextItinerary(itinerary: Itinerary) {
        Timber.d("onNavigationContinueOnNextItinerary: $itinerary ")
        feedBackManager?.onNavigationContinueOnNextItinerary(itinerary)
    }

    override fun onNavigationReachedEndOfIntermediateSection(
            currentSection: ItinerarySection,
            nextSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateSection: $currentSection | $nextSection")

        feedBackManager?.onNavigationReachedEndOfIntermediateSection(
                currentSection,
                nextSection
        )
    }

    override fun onNavigationReachedEndOfIntermediateItinerary(
            currentItinerary: Itinerary,
            nextItinerary: Itinerary
    ) {
        Timber.d("onNavigationReachedEndOfIntermediateItinerary: $currentItinerary | $nextItinerary")

        feedBackManager?.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary)
    }

    override fun onNavigationReachedArrival(
            currentItinerary: Itinerary,
            currentSection: ItinerarySection
    ) {
        Timber.d("onNavigationReachedArrival: $currentItinerary | $currentSection")

        // Arrival reaches domain listeners as the destination being reached, keyed by the
        // itinerary id.
        listeners.forEach {
            it.onNavigationReachedDestination(currentItinerary.id)
        }

        feedBackManager?.onNavigationReachedArrival(currentItinerary, currentSection)
    }

    override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint) {
        Timber.d("onNavigationReachedIntermediateWaypoint: $waypoint ")

        listeners.forEach {
            // Waypoints carry no id here, so listeners get latitude and longitude joined by a
            // colon, e.g. "45.0:5.5".
            it.onNavigationReachedWaypoint("${waypoint.latitude}:${waypoint.longitude}")
        }

        feedBackManager?.onNavigationReachedIntermediateWaypoint(waypoint)
    }
}
