/*
 * Holds a snapshot of navigation state from one location update: the instructions around the user,
 * the distances and time left, the snapped and real locations, and the current and next section
 * and itinerary. NavigationManager compares distanceToNextSection, distanceToNextItinerary and
 * distanceToArrival with a threshold of 20 to raise lifecycle events, and it measures the distance
 * to each waypoint from snappedLocation. Every field is public and mutable, and nothing here
 * validates it.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.Date;

public class NavigationProgress {
    public ItineraryInstruction currentInstruction;
    public ItineraryInstruction nextInstruction;
    public ItineraryInstruction previousInstruction;

    public ItinerarySegment currentSegment;

    /** Fill if the current section has a next one. */
    public ItinerarySection nextSection = null;
    /** Fill if the current itinerary has a next one. */
    public Itinerary nextItinerary = null;

    public double distanceToNextInstruction;
    /**
     * An end-of-section event fires only when this is below 20 and nextSection is non-null.
     */
    public double distanceToNextSection;
    /**
     * An end-of-itinerary event fires only when this is below 20 and nextItinerary is non-null.
     */
    public double distanceToNextItinerary;

    public boolean isLastItineraryInstruction;
    public boolean isLastSectionInstruction;

    /** Distance to final destination. */
    public double distanceToArrival;
    public long timeToArrival;

    /**
     * Used by NavigationManager as the point from which intermediate-waypoint proximity is
     * measured.
     */
    public GeoPoint snappedLocation;
    public GeoPoint realLocation;

    public Date estimatedDateOfArrival;
    public double speed;

    public Date created;

    public ItinerarySection currentSection;
    public Itinerary currentItinerary;

    /**
     * Shows only yes or no for nextSection and nextItinerary, and omits currentItinerary and
     * currentSegment.
     */
    @Override
    public String toString() {
        return "NavigationProgress{" +
                "created=" + created +
                ", currentInstruction=" + currentInstruction +
                ", nextInstruction=" + nextInstruction +
                ", previousInstruction=" + previousInstruction +
                ", distanceToNextInstruction=" + distanceToNextInstruction +
                ", distanceToNextSection=" + distanceToNextSection +
                ", distanceToNextItinerary=" + distanceToNextItinerary +
                ", isLastItineraryInstruction=" + isLastItineraryInstruction +
                ", isLastSectionInstruction=" + isLastSectionInstruction +
                ", distanceToArrival=" + distanceToArrival +
                ", timeToArrival=" + timeToArrival +
                ", snappedLocation=" + snappedLocation +
                ", realLocation=" + realLocation +
                ", estimatedDateOfArrival=" + estimatedDateOfArrival +
                ", speed=" + speed +
                ", nextSection=" + (nextSection != null ? "yes" : "no") +
                ", nextItinerary=" + (nextItinerary == null ? "no" : "yes") +
                ", currentSection=" + currentSection +
                '}';
    }
}
