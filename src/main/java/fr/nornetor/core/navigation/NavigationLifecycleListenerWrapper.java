/*
 * Relays navigation lifecycle events onto the Android main thread. Each interface method copies
 * its arguments into final locals and posts a Runnable to a Handler built on the main looper. When
 * the Runnable runs, it forwards the call to whichever listener is set at that moment. Because all
 * events go through one Handler queue, they reach the listener in the order they were posted. If
 * no listener is set when a Runnable runs, that event is dropped.
 */
package fr.nornetor.core.navigation;

import android.content.Context;
import android.os.Handler;

import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItinerarySection;

class NavigationLifecycleListenerWrapper implements NavigationManager.NavigationLifecycleListener {

    /**
     * Bound to the main looper of the constructor's context, so every forwarded callback runs on
     * the main thread, one after another, in posting order.
     */
    private Handler mainHandler;
    /**
     * Read inside each Runnable when it runs, not when the event is posted, so a listener set or
     * cleared in between decides who gets the event; null means the event is discarded.
     */
    private NavigationManager.NavigationLifecycleListener listener;

    public NavigationLifecycleListenerWrapper(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void onNavigationContinueOnNextSection(ItinerarySection section) {
        // Copied into a final local so the anonymous Runnable can capture it for later delivery.
        final ItinerarySection s = section;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked at delivery time because setListener may have cleared the target after
                // this event was queued.
                if (listener != null) {
                    listener.onNavigationContinueOnNextSection(s);
                }
            }
        });
    }

    @Override
    public void onNavigationReachedArrival(Itinerary currentItinerary, ItinerarySection currentSection) {
        final Itinerary i = currentItinerary;
        final ItinerarySection s = currentSection;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationReachedArrival(i, s);
                }
            }
        });
    }

    @Override
    public void onNavigationReachedEndOfIntermediateItinerary(Itinerary currentItinerary, Itinerary nextItinerary) {
        final Itinerary i1 = currentItinerary;
        final Itinerary i2 = nextItinerary;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationReachedEndOfIntermediateItinerary(i1, i2);
                }
            }
        });
    }

    @Override
    public void onNavigationReachedEndOfIntermediateSection(ItinerarySection currentSection, ItinerarySection nextSection) {
        final ItinerarySection s1 = currentSection;
        final ItinerarySection s2 = nextSection;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationReachedEndOfIntermediateSection(s1, s2);
                }
            }
        });
    }

    @Override
    public void onNavigationReachedIntermediateWaypoint(Waypoint intermediateWaypoint) {
        final Waypoint w = intermediateWaypoint;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationReachedIntermediateWaypoint(w);
                }
            }
        });
    }

    @Override
    public void onNavigationResumed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationResumed();
                }
            }
        });
    }

    @Override
    public void onNavigationStarted(Itinerary currentItinerary, ItinerarySection currentSection) {
        final Itinerary i = currentItinerary;
        final ItinerarySection s = currentSection;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationStarted(i, s);
                }
            }
        });
    }

    @Override
    public void onNavigationStopped() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNavigationStopped();
                }
            }
        });
    }

    /**
     * May be called from any point in the lifecycle; passing null also silences events already
     * queued but not yet run.
     */
    public void setListener(NavigationManager.NavigationLifecycleListener listener) {
        this.listener = listener;
    }
}
