/*
 * Drives turn-by-turn navigation over a NavigationEngine: it starts and stops the engine, feeds it
 * location updates and turns each resulting NavigationProgress into progress callbacks plus
 * one-shot lifecycle events for end of section, end of itinerary, arrival and intermediate
 * waypoints. All callbacks go through wrappers that post them to the main thread. The isStarted
 * and isPaused flags gate behaviour: updateLocation returns early while paused, and section
 * changes and resume act only once started. Per-event notified flags and a set of waypoint indexes
 * stop an event repeating on every update until clearNotified resets them, which startNavigation
 * and stopNavigation both do.
 */
package fr.nornetor.core.navigation;

import android.content.Context;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException;
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class NavigationManager {
    /**
     * Created on the first getInstance call; the Context and ItineraryClient passed on later calls
     * are ignored.
     */
    private static NavigationManager instance;

    private NavigationEngine navigationEngine;
    private ItineraryClient itineraryClient;

    /**
     * Indexes, in the current itinerary's waypoint list, of intermediate waypoints already
     * announced; null until clearNotified first runs, which startNavigation does.
     */
    private Set<Integer> reachedWaypointNotified;

    /**
     * Each flag is set when its event fires and blocks a repeat on later updates;
     * reachedEndOfSectionNotified is also reset by continueOnNextSection so the next section's end
     * can be announced.
     */
    private boolean reachedArrivalNotified;
    private boolean reachedEndOfItineraryNotified;
    private boolean reachedEndOfSectionNotified;

    private NavigationLifecycleListenerWrapper lifecycleListener;
    private NavigationRecalculateListenerWrapper recalculateListener;

    /**
     * Both start false, so updateLocation is not blocked before the first start; stopNavigation
     * sets isPaused to true, which makes later updates return early.
     */
    private boolean isPaused;
    private boolean isStarted;
    private boolean isRecalculating;

    /**
     * Pending rerouting request, cancelled when navigation stops or when the engine again returns
     * progress.
     */
    private Call recalculateRequestCall = null;

    private NavigationProgressListenerWrapper progressListener;

    /**
     * Lets a caller supply its own engine, whereas getInstance always builds a new
     * NavigationEngine; each wrapper posts to the main looper of context.
     */
    public NavigationManager(Context context, NavigationEngine navigationEngine, ItineraryClient itineraryClient) {
        this.navigationEngine = navigationEngine;
        this.itineraryClient = itineraryClient;

        lifecycleListener = new NavigationLifecycleListenerWrapper(context);
        progressListener = new NavigationProgressListenerWrapper(context);
        recalculateListener = new NavigationRecalculateListenerWrapper(context);
    }

    public static NavigationManager getInstance(Context context, ItineraryClient itineraryClient) {
        if (instance == null) {
            instance = new NavigationManager(context, new NavigationEngine(), itineraryClient);
        }

        return instance;
    }

    /* Resets all the "already notified" flags */
    public void clearNotified() {
        reachedEndOfSectionNotified = false;
        reachedEndOfItineraryNotified = false;
        reachedArrivalNotified = false;
        reachedWaypointNotified = new HashSet<Integer>();
    }

    /**
     * The next section is read before the engine switches to it, so the event carries the section
     * now being followed.
     */
    public void continueOnNextSection() {
        if (isStarted) {
            if (navigationEngine.hasNextSection()) {
                ItinerarySection nextSection = navigationEngine.getNextSection();
                navigationEngine.continueNavigationUsingNextSection();

                reachedEndOfSectionNotified = false;

                lifecycleListener.onNavigationContinueOnNextSection(nextSection);
            }
        }
    }

    public Itinerary getCurrentItinerary() {
        return navigationEngine.getCurrentItinerary();
    }

    public NavigationProgress getCurrentProgress() {
        return navigationEngine.getCurrentProgress();
    }

    public ItinerarySection getCurrentSection() {
        return navigationEngine.getCurrentSection();
    }

    /**
     * False after stopNavigation, since it sets isStarted false and isPaused true.
     */
    public boolean isRunning() {
        return isStarted && !isPaused;
    }

    /**
     * Clears the pause flag so updateLocation handles locations again; does nothing before start
     * or after stop.
     */
    public void resumeNavigation() {
        if (isStarted) {
            isPaused = false;
            lifecycleListener.onNavigationResumed();
        }
    }

    public void setLifecycleListener(NavigationLifecycleListener listener) {
        this.lifecycleListener.setListener(listener);
    }

    public void setProgressListener(NavigationProgressListener listener) {
        this.progressListener.setListener(listener);
    }

    public void startNavigation(Itinerary itinerary) {
        // Single-itinerary form: a one-element list whose only entry is also the current
        // itinerary.
        startNavigation(Arrays.asList(itinerary), itinerary);
    }

    public void stopNavigation() {
        // Guarded on the engine having an itinerary, so no stop event is sent when nothing was
        // started.
        if (navigationEngine.getCurrentItinerary() != null) {
            navigationEngine.stopNavigation();

            isStarted = false;
            isPaused = true;

            clearNotified();

            // Cancel any recalculation request if in progress
            if (recalculateRequestCall != null && !recalculateRequestCall.isCanceled() && !recalculateRequestCall.isExecuted()) {
                recalculateRequestCall.cancel();
            }

            lifecycleListener.onNavigationStopped();
        }
    }

    /**
     * Order per update: drop a pending recalculation, publish progress, then test section,
     * itinerary, arrival and waypoint proximity against a threshold of 20.
     */
    public void updateLocation(GeoPoint locationUpdate) {
        if (isPaused) {
            return;
        }

        try {
            NavigationProgress progress = navigationEngine.updateLocation(locationUpdate);
            // A non-null progress means the engine is tracking again, so the pending recalculation
            // is no longer needed.
            if (progress != null && recalculateRequestCall != null) {
                recalculateRequestCall.cancel();
                recalculateRequestCall = null;
            }
            // The same progress object is posted by reference and read later on the main thread.
            progressListener.onNavigationProgressChanged(progress);

            // Check end of section reached
            boolean atEndOfSection = progress.distanceToNextSection < 20;
            boolean hasNoNextSection = progress.nextSection == null;
            if (atEndOfSection && !hasNoNextSection && !reachedEndOfSectionNotified) {
                lifecycleListener.onNavigationReachedEndOfIntermediateSection(progress.currentSection, progress.nextSection);
                reachedEndOfSectionNotified = true;
            }

            // Check end of itinerary reached
            boolean atEndOfItinerary = progress.distanceToNextItinerary < 20;
            boolean hasNoNextItinerary = progress.nextItinerary == null;
            if (atEndOfItinerary && !hasNoNextItinerary && !reachedEndOfItineraryNotified) {
                lifecycleListener.onNavigationReachedEndOfIntermediateItinerary(progress.currentItinerary, progress.nextItinerary);
                reachedEndOfItineraryNotified = true;
            }

            // Check arrival
            boolean atArrival = progress.distanceToArrival < 20;
            if (atArrival && hasNoNextItinerary && !reachedArrivalNotified) {
                lifecycleListener.onNavigationReachedArrival(progress.currentItinerary, progress.currentSection);
                reachedArrivalNotified = true;
            }

            // Check if an intermediate waypoint has been reached
            List<Waypoint> waypoints = getCurrentItinerary().waypoints;
            for (int i = 1; i < waypoints.size()-1; i++) {
                Waypoint waypoint = waypoints.get(i);
                boolean atWaypoint = progress.snappedLocation.distanceTo(waypoint.toGeoPoint()) < 20;
                if (atWaypoint && !reachedWaypointNotified.contains(i)) {
                    lifecycleListener.onNavigationReachedIntermediateWaypoint(waypoint);
                    reachedWaypointNotified.add(i);
                }
            }
        } catch (NavigationOffTrackException e) {
            // Off-track updates skip all lifecycle checks and only notify the progress listener.
            progressListener.onNavigationOffTrack();
        } catch (NavigationNotReadyException e) {

        }
    }

    public void startNavigation(List<Itinerary> itineraries, Itinerary currentItinerary) {
        // Restarting stops first, so listeners get onNavigationStopped before onNavigationStarted.
        if (isStarted) {
            stopNavigation();
        }

        navigationEngine.startNavigation(itineraries, currentItinerary);

        isRecalculating = false;
        isStarted = true;
        isPaused = false;

        clearNotified();

        // Reports the engine's current itinerary and section as set by the start call.
        lifecycleListener.onNavigationStarted(navigationEngine.getCurrentItinerary(), navigationEngine.getCurrentSection());
    }

    /**
     * Every method is invoked through NavigationLifecycleListenerWrapper, so implementations run
     * on the main thread.
     */
    public interface NavigationLifecycleListener {
        void onNavigationContinueOnNextSection(ItinerarySection nextSection);
        void onNavigationReachedArrival(Itinerary itinerary, ItinerarySection section);
        void onNavigationReachedEndOfIntermediateItinerary(Itinerary currentItinerary, Itinerary nextItinerary);
        void onNavigationReachedEndOfIntermediateSection(ItinerarySection currentSection, ItinerarySection nextSection);
        void onNavigationReachedIntermediateWaypoint(Waypoint intermediateWaypoint);
        void onNavigationResumed();
        void onNavigationStarted(Itinerary itinerary, ItinerarySection section);
        void onNavigationStopped();
    }

    /**
     * Called through NavigationProgressListenerWrapper, so both methods run on the main thread.
     */
    public interface NavigationProgressListener {
        void onNavigationOffTrack();

        void onNavigationProgressChanged(NavigationProgress navigationProgress);
    }
}
