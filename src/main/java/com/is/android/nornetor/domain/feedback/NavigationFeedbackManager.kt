/*
 * Composite feedback manager that passes each event to a fixed list of child managers, skipping
 * any child that reports itself muted. Muting is pushed to every child and also recorded here. The
 * available and enabled flags are only stored and never affect dispatch. clear reaches every
 * child, muted or not.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.navigation.NavigationProgress

class NavigationFeedbackManager(private val managers: List<INavigationFeedbackManager>) : INavigationFeedbackManager {
  override val isEnabled: Boolean
    get() = enabled

  /**
   * New instances start unmuted, available and enabled.
   */
  private var muted = false
  private var available = true
  private var enabled = true

  fun setAvailable(isAvailable: Boolean) {
    this.available = isAvailable
  }

  fun setEnabled(isEnabled: Boolean) {
    this.enabled = isEnabled
  }

  override fun isAvailable(): Boolean {
    return available
  }

  override fun isMuted(): Boolean {
    return muted
  }

  /**
   * The composite's own muted flag is never checked during dispatch; each child's isMuted decides.
   * So a child unmuted after setMuted(true) still receives events.
   */
  override fun setMuted(mute: Boolean) {
    for (manager in managers) {
      manager.setMuted(mute)
    }
    muted = mute
  }

  override fun onNavigationStartRecalculating() {
    // filter builds the recipient list before any call is made. A child that mutes itself in
    // response still gets this event and is skipped from the next one.
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationStartRecalculating()
    }
  }

  override fun onNavigationRecalculationSuccess(itinerary: Itinerary?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationRecalculationSuccess(itinerary)
    }
  }

  override fun onNavigationRecalculationFail() {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationRecalculationFail()
    }
  }

  override fun onNavigationPaused() {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationPaused()
    }
  }

  override fun onNavigationResumed() {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationResumed()
    }
  }

  override fun onNavigationContinueOnNextSection(section: ItinerarySection?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationContinueOnNextSection(section)
    }
  }

  override fun onNavigationContinueOnNextItinerary(itinerary: Itinerary?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationContinueOnNextItinerary(itinerary)
    }
  }

  override fun onNavigationReachedEndOfIntermediateSection(
    currentSection: ItinerarySection?,
    nextSection: ItinerarySection?
  ) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationReachedEndOfIntermediateSection(currentSection, nextSection)
    }
  }

  override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary?, nextItinerary: Itinerary?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationReachedEndOfIntermediateItinerary(currentItinerary, nextItinerary)
    }
  }

  override fun onNavigationReachedArrival(currentItinerary: Itinerary?, currentSection: ItinerarySection?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationReachedArrival(currentItinerary, currentSection)
    }
  }

  override fun onNavigationReachedIntermediateWaypoint(waypoint: Waypoint?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationReachedIntermediateWaypoint(waypoint)
    }
  }

  override fun onNavigationStarted(itinerary: Itinerary?, section: ItinerarySection?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationStarted(itinerary, section)
    }
  }

  override fun onNavigationStopped() {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationStopped()
    }
  }

  override fun onNavigationOffTrack() {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationOffTrack()
    }
  }

  /**
   * Here the progress is nullable, while ProgressListener always passes a non-null value.
   */
  override fun onNavigationProgressChanged(navigationProgress: NavigationProgress?) {
    managers.filter{ !it.isMuted() }.forEach {
      it.onNavigationProgressChanged(navigationProgress)
    }
  }

  /**
   * Unlike the event methods, this ignores mute state, so muted children are cleared too.
   */
  override fun clear() {
    managers.forEach {
      it.clear()
    }
  }
}
