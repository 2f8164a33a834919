/*
 * Wraps a NavigationManager obtained from getInstance. It starts guidance on the repository's
 * current itinerary, passes location fixes into the engine, and answers questions about the
 * running navigation. Two listener adapters are built at construction. They relay engine events to
 * the feedback manager and to any listeners added through init, so init should run before start.
 * start also stores the deep link that onSentToBackground later hands to the guiding service.
 */
package com.`is`.android.nornetor.domain

import android.content.Context
import com.calberio.location.model.Location
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.GuidingService
import fr.nornetor.core.NornetorSdk
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress
import java.util.AbstractMap

class NavigationManagerWrapper(
  private val context: Context,
  private val itineraryRepository: ItineraryRepository,
  private val navFeedbackManager: INavigationFeedbackManager
) {

  /**
   * Every engine call in this class goes through this instance, which is built with the SDK's
   * itinerary client.
   */
  private val navManager = NavigationManager.getInstance(context, NornetorSdk.getItineraryClient())

  /**
   * Setting the feedback manager here means it receives lifecycle events even when no listener has
   * been added through init.
   */
  private val _lifecycleListener = LifecycleListener().apply {
    this.feedBackManager = navFeedbackManager
  }

  private val _progressListener: ProgressListener = ProgressListener(navManager).apply {
    this.feedBackManager = navFeedbackManager
  }

  /**
   * Assigned in start and read by onSentToBackground; because it is lateinit, reading it before
   * start has run throws.
   */
  lateinit var deepLink: NavigationDeepLink

  internal val currentNavigationProgress: NavigationProgress?
    get() = navManager.currentProgress

  fun getCurrentNavigationProgress(): BikeNavigationProgress? {
    return currentNavigationProgress?.toBikeNavigationProgress()
  }

  /**
   * Returns false whenever the engine is not running. A null current section also yields false
   * through the == true comparison.
   */
  fun isInBikeSection(): Boolean {
    if (navManager.isRunning) {
      return navManager.currentSection?.isBike == true
    }
    return false
  }

  /**
   * Returns null when the repository has no current itinerary. The polyline is the departure, then
   * each section's geometry in order, then the arrival. Each consecutive segment is filled through
   * Distances.getAllIntermediatesPoints with 25.0, and the results are appended in order. For
   * example, one section with two geometry points gives four points and three segments.
   */
  private val itineraryInstructions: List<GeoPoint>?
    get() {
      val itinerary = itineraryRepository.getCurrentItinerary() ?: return null
      val result: MutableList<GeoPoint> = ArrayList()
      val listGp: MutableList<GeoPoint> = ArrayList()
      listGp.add(itinerary.getDeparture().toGeoPoint())
      for (itinerarySection in itinerary.sections) {
        listGp.addAll(itinerarySection.geometry)
      }
      listGp.add(itinerary.getArrival().toGeoPoint())
      // Each pair of consecutive points forms a segment that gets filled with intermediate points
      val points = ArrayList<AbstractMap.SimpleEntry<GeoPoint, GeoPoint>>()
      // With n points this makes n - 1 pairs. Since departure and arrival are always added, there
      // is at least one pair even when the itinerary has no sections.
      for (i in 0 until listGp.size - 1) {
        points.add(AbstractMap.SimpleEntry(listGp[i], listGp[i + 1]))
      }
      for (pair in points) {
        result.addAll(
          Distances.getAllIntermediatesPoints(
            pair.key,
            pair.value,
            25.0
          )
        )
      }
      return result.toList()
    }

  /**
   * Produces latitude/longitude pairs in polyline order, or null when there is no current
   * itinerary.
   */
  fun getItineraryPoints(): List<Pair<Double, Double>>? {
    val instructions = itineraryInstructions ?: return null
    return instructions.map { it.getLatitude() to it.getLongitude() }.toMutableList()
  }

  /**
   * clearListeners must later receive these same instances to detach them; otherwise they keep
   * receiving events.
   */
  fun init(lifecycleListener: NavigationLifecycleListener, progressListener: NavigationProgressListener) {
    _lifecycleListener.listeners.add(lifecycleListener)
    _progressListener.listeners.add(progressListener)
  }

  fun clearListeners(lifecycleListener: NavigationLifecycleListener, progressListener: NavigationProgressListener) {
    _lifecycleListener.listeners.remove(lifecycleListener)
    _progressListener.listeners.remove(progressListener)
  }

  /**
   * The deep link is stored before the itinerary check, so it is kept even when there is no
   * itinerary and the method returns without starting. The adapters are set on the engine again on
   * every start.
   */
  fun start(deepLink: NavigationDeepLink) {
    this.deepLink = deepLink
    val nItinerary: Itinerary = itineraryRepository.getCurrentItinerary() ?: return
    navManager.apply {
      setLifecycleListener(_lifecycleListener)
      setProgressListener(_progressListener)
      startNavigation(nItinerary)
    }
  }

  fun resume() {
    navManager.resumeNavigation()
  }

  /**
   * Returns true only if the engine is running and both endpoints of its current itinerary match.
   * A null departure or arrival is compared as the point 0.0, 0.0.
   */
  fun isInProgress(departure: Pair<Double, Double>?, arrival: Pair<Double, Double>?): Boolean {
    if (navManager.isRunning) {
      val currentItinerary = navManager.getCurrentItinerary() ?: return false

      val sameDeparture = currentItinerary.getDeparture().hasSameLocation(
        Waypoint(
          "",
          departure?.first ?: 0.0,
          departure?.second ?: 0.0
        )
      )

      return sameDeparture && currentItinerary.getArrival().hasSameLocation(
        Waypoint(
          "",
          arrival?.first ?: 0.0,
          arrival?.second ?: 0.0
        )
      )
    }
    return false
  }

  /**
   * Resets only the feedback managers; unlike stop, it leaves the engine running.
   */
  fun clear() {
    navFeedbackManager.clear()
  }

  fun stop() {
    navManager.stopNavigation()
    navFeedbackManager.clear()
  }

  /**
   * The foreground service starts only while navigation runs and a progress value already exists.
   */
  fun onSentToBackground() {
    if (navManager.isRunning && navManager.getCurrentProgress() != null) {
      GuidingService.startServiceInForeground(context, deepLink)
    }
  }

  /**
   * The service is stopped only while the engine is running; if navigation has already ended, this
   * does nothing.
   */
  fun onBroughtToForeground() {
    if (navManager.isRunning) {
      GuidingService.stopService(context)
    }
  }

  /**
   * A null location is ignored and the engine is not updated.
   */
  fun updateLocation(newLocation: Location?) {
    newLocation ?: return
    navManager.updateLocation(GeoPoint(newLocation.latitude, newLocation.longitude))
  }
}
