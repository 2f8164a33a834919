/*
 * Engine progress listener that relays off-track and progress events, first to the listeners
 * registered here and then to the optional feedback manager. Progress is converted to
 * BikeNavigationProgress for registered listeners; the feedback manager receives the engine's
 * object unchanged.
 */
package com.`is`.android.nornetor.domain

import com.calberio.log.Timber
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress

class ProgressListener(private val navManager: NavigationManager) : NavigationManager.NavigationProgressListener {
    internal var feedBackManager: INavigationFeedbackManager? = null
    /**
     * A LinkedHashSet notifies listeners in the order they were added and ignores a second add of
     * the same listener.
     */
    internal var listeners: MutableSet<NavigationProgressListener> =
        LinkedHashSet()

    /**
     * In a pedestrian section, the engine is told to continue on the next section before anyone is
     * notified, so listeners see the event after that switch.
     */
    override fun onNavigationOffTrack() {
        Timber.d("onNavigationOffTrack: ")
        navManager.currentSection?.let {
            if (it.isPedestrian) {
                Timber.d("continueOnNextSection: ${navManager.currentItinerary}")
                navManager.continueOnNextSection()
            }
        }
        listeners.forEach {
            it.onNavigationOffTrack()
        }
        feedBackManager?.onNavigationOffTrack()
    }

    override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) {
        Timber.d("onNavigationProgressChanged: $navigationProgress ")
        listeners.forEach {
            // The conversion runs once per listener, so each listener receives its own converted
            // object.
            it.onNavigationProgressChanged(navigationProgress.toBikeNavigationProgress())
        }
        feedBackManager?.onNavigationProgressChanged(navigationProgress)
    }
}
