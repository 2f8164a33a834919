/*
 * Contract for one feedback output. It receives every engine lifecycle and progress event, plus
 * recalculation, pause and continuation events, and exposes enabled, available and muted state
 * that callers can query.
 */
package com.`is`.android.nornetor.domain.feedback

import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationManager

interface INavigationFeedbackManager : NavigationManager.NavigationLifecycleListener,
  NavigationManager.NavigationProgressListener {
  companion object {
    const val NB_METERS_ITINERARY_IS_CONSIDERED_AS_SHORT = 20
  }

  val isEnabled : Boolean

  fun isAvailable(): Boolean

  fun isMuted(): Boolean

  fun clear()
  fun setMuted(mute: Boolean)
  fun onNavigationStartRecalculating()
  fun onNavigationRecalculationSuccess(itinerary: Itinerary?)
  fun onNavigationRecalculationFail()
  fun onNavigationPaused()
  fun onNavigationContinueOnNextItinerary(itinerary: Itinerary?)
}
