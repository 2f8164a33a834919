/*
 * Follows a moving position along an itinerary. prepareNavigation cleans the bike instructions,
 * cuts every section's geometry into ItinerarySegment objects and indexes them all in a quad tree.
 * Each point passed to updateLocation is matched to a nearby segment of the current section, at or
 * slightly ahead of the completion reached so far. generateNavigationProgress then turns that
 * match into a NavigationProgress holding instructions, remaining distances, durations and arrival
 * time. The last five results feed the speed estimate, startNavigation must run before location
 * updates, and moving into a later section needs continueNavigationUsingNextSection.
 */
package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegmentQuadTree;
import fr.nornetor.core.engine.GeoSegmentable;
import fr.nornetor.core.engine.comparators.GeoSegmentableDistanceToGeoPointComparator;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryElevation;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.ItinerarySectionBikeDetails;
import fr.nornetor.core.itinerary.utils.ItineraryBikeProfileUtils;
import fr.nornetor.core.navigation.exceptions.NavigationNotReadyException;
import fr.nornetor.core.navigation.exceptions.NavigationOffTrackException;
import fr.nornetor.core.navigation.utils.NavigationProgressUtils;
import fr.nornetor.core.utils.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class NavigationEngine {

    protected Itinerary currentItinerary;
    public ItinerarySection currentSection;
    /**
     * Completion percentage of the last matched segment; segments behind it are not selected.
     */
    protected double currentSectionCompletion = 0.0;

    /**
     * These three totals are reset by startNavigation and accumulated in updateLocation.
     */
    protected long distanceSinceNavigationStarted = 0;
    protected double averageSpeedSinceNavigationStarted_totalSpeed = 0;
    protected long averageSpeedSinceNavigationStarted_nbSpeed = 0;

    public List<Itinerary> itineraries;
    protected GeoSegmentQuadTree quadTree;
    /**
     * One segment list per section, at the same position as the section in
     * currentItinerary.sections.
     */
    protected List<List<ItinerarySegment>> segmentsBySection;
    public Date startDate;
    /**
     * Holds at most the five most recent progress results.
     */
    protected LinkedList<NavigationProgress> navigationProgressHistory = new LinkedList<>();

    public static List<GeoSegmentable> nearbySegments(GeoPoint geoPoint, GeoSegmentQuadTree geoSegmentQuadTree) {
        // Queries the tree with a box built from the point and 50; the results are candidates
        // only, and selectNearestSegment filters them.
        return geoSegmentQuadTree.search(Bounds.fromGeoPoint(geoPoint, 50));
    }

    /**
     * Works in place on BIKE sections and returns the same itinerary.
     */
    public static Itinerary removeUselessInstructionsForOsrmBefore5_18(Itinerary itinerary) {
        if (itinerary.sections != null && itinerary.sections.size() > 0) {
            for (ItinerarySection itinerarySection : itinerary.sections) {
                if (itinerarySection.transportMode.equals("BIKE")) {
                    ItinerarySectionBikeDetails itinerarySectionBikeDetails = itinerarySection.bikeDetails;
                    List<ItineraryInstruction> list = itinerarySectionBikeDetails.instructions;
                    List<ItineraryElevation> elevations = itinerarySectionBikeDetails.elevations;
                    ItineraryInstruction nextInstruction = null;
                    // Walks backwards so that removing index i leaves the lower indexes, still to
                    // be visited, in place. Index 0 is never examined as a candidate.
                    for (int i = list.size() - 1; i > 0; i--) {
                        ItineraryInstruction previousInstruction = list.get(i - 1);
                        ItineraryInstruction instruction = list.get(i);
                        if (i < list.size() - 1) {
                            // After a removal, position i + 1 on the next pass is the instruction
                            // that followed the removed one. On the first pass nextInstruction
                            // stays null.
                            nextInstruction = list.get(i + 1);
                        }
                        boolean isReachViaLocation = !Strings.isNullOrEmpty(instruction.type) && instruction.type.equals("REACH_VIA_LOCATION");
                        boolean isGoStraight = !Strings.isNullOrEmpty(instruction.type) && instruction.type.equals("GO_STRAIGHT");
                        boolean hasRoadName = instruction.roadName != null;
                        boolean sameRoadName = !Strings.isNullOrEmpty(instruction.roadName) && instruction.roadName.equals(previousInstruction.roadName);
                        boolean sameRoadType = !Strings.isNullOrEmpty(instruction.roadType) && instruction.roadType.equals(previousInstruction.roadType);
                        if (isReachViaLocation || isGoStraight) {
                            // A straight-on or via-point instruction on the same named road and
                            // road type is folded into the previous one, and its distances are
                            // moved to its neighbours.
                            if (hasRoadName && sameRoadName && sameRoadType) {
                                previousInstruction.distanceToNextInstruction += instruction.distanceToNextInstruction;
                                if (nextInstruction != null) {
                                    nextInstruction.distanceFromPreviousInstruction += instruction.distanceFromPreviousInstruction;
                                }
                                list.remove(i);
                                if (elevations != null) {
                                    // Assumes elevations run parallel to instructions, one entry
                                    // per instruction.
                                    elevations.remove(i);
                                }
                            }
                            // A via point that stays in the list is turned into a plain
                            // go-straight instruction.
                            if (isReachViaLocation && (!sameRoadName || !sameRoadType)) {
                                instruction.type = "GO_STRAIGHT";
                            }
                        }
                    }
                    // Renumbers index to match list positions after removals; indexInGeometry is
                    // left unchanged.
                    int index = 0;
                    for (ItineraryInstruction instruction : list) {
                        instruction.index = index;
                        index++;
                    }
                }
            }
        }
        return itinerary;
    }

    /**
     * Treats speed as km/h and distance as metres and returns whole seconds, rounded up. For
     * example, 1000 at 15 km/h is 1000 / 4.1667 m/s, giving 240 seconds. Pedestrian sections fall
     * back to 5 and other modes use 20.
     */
    private static long getDuration(double distance, ItinerarySection section) {
        double speed;
        if (section.transportMode.equals("BIKE")) {
            ItinerarySectionBikeDetails itinerarySectionBikeDetails = section.bikeDetails;
            int averageSpeed = itinerarySectionBikeDetails.averageSpeed;
            if (averageSpeed > 0) {
                speed = averageSpeed;
            } else {
                speed = ItineraryBikeProfileUtils.getAverageSpeed(itinerarySectionBikeDetails.bikeProfile);
            }
        } else if (section.transportMode.equals("PEDESTRIAN")) {
            int averageSpeed = section.pedestrianDetails.averageSpeed;
            if (averageSpeed > 0) {
                speed = (double) averageSpeed;
            } else {
                speed = 5.0d;
            }
        } else {
            speed = 20.0d;
        }
        return (long) Math.ceil(distance / ((speed * 1000.0d) / 3600.0d));
    }

    public static GeoSegmentable selectNearestSegment(GeoPoint geoPoint, List<GeoSegmentable> list, ItinerarySection section, double currentCompletion) {
        // Sorts the caller's list in place, nearest first, so the first entry of each bucket is
        // the closest one.
        Collections.sort(list, new GeoSegmentableDistanceToGeoPointComparator(geoPoint));
        ArrayList closeSegments = new ArrayList();
        ArrayList farSegments = new ArrayList();
        for (GeoSegmentable geoSegmentable : list) {
            // The list must hold only ItinerarySegment objects, since each one within 50 of the
            // point is cast.
            if (geoSegmentable.getSegment().project(geoPoint).distanceTo(geoPoint) < 50.0d) {
                ItinerarySegment segment = (ItinerarySegment) geoSegmentable;
                if (section.index == segment.sectionIndex) {
                    double sectionCompletion = segment.sectionCompletion;
                    // Keeps segments of the current section that are not behind the current
                    // completion. With current 42, a segment at 45 is close, one at 60 is far and
                    // one at 40 is dropped. A close segment wins over a far one even if it is
                    // farther away.
                    if (currentCompletion <= sectionCompletion) {
                        if (Math.abs(currentCompletion - sectionCompletion) < 10.0d) {
                            closeSegments.add(geoSegmentable);
                        } else {
                            farSegments.add(geoSegmentable);
                        }
                    }
                }
            }
        }
        if (closeSegments.size() > 0) {
            return (GeoSegmentable) closeSegments.get(0);
        }
        if (farSegments.size() > 0) {
            return (GeoSegmentable) farSegments.get(0);
        }
        return null;
    }

    /**
     * Does nothing on the last section. Resetting completion to 0 lets matching start again at the
     * beginning of the new section.
     */
    public void continueNavigationUsingNextSection() {
        ItinerarySection nextSection = getNextSection();
        if (nextSection != null) {
            this.currentSection = nextSection;
            this.currentSectionCompletion = 0.0;
        }
    }

    /**
     * list must be the segment list of currentSegment's section. Any exception is printed and a
     * partly filled progress is still returned.
     */
    public NavigationProgress generateNavigationProgress(GeoPoint geoPoint, Itinerary itinerary, List<ItinerarySegment> list, ItinerarySegment currentSegment) {
        NavigationProgress navigationProgress = new NavigationProgress();
        try {
            navigationProgress.created = new Date();
            navigationProgress.currentItinerary = itinerary;
            navigationProgress.currentSegment = currentSegment;
            ItinerarySection section = itinerary.sections.get(currentSegment.sectionIndex);
            navigationProgress.currentSection = section;
            navigationProgress.snappedLocation = currentSegment.getSegment().project(geoPoint);
            navigationProgress.realLocation = geoPoint;
            if (navigationProgress.currentSection.index + 1 < navigationProgress.currentItinerary.sections.size()) {
                navigationProgress.nextSection = navigationProgress.currentItinerary.sections.get(navigationProgress.currentSection.index + 1);
            } else {
                navigationProgress.nextSection = null;
            }
            navigationProgress.nextItinerary = getNextItinerary();
            List<ItineraryInstruction> instructions = section.getInstructions();
            // instructionIndex is the instruction being headed toward, so it becomes
            // currentInstruction.
            navigationProgress.currentInstruction = instructions.get(navigationProgress.currentSegment.instructionIndex);
            if (navigationProgress.currentSegment.instructionIndex < instructions.size() - 1) {
                navigationProgress.nextInstruction = instructions.get(navigationProgress.currentSegment.instructionIndex + 1);
            } else {
                // At the last instruction of a section, the next instruction is the first one of
                // the next section, or failing that, of the next itinerary.
                ItinerarySection nextSection = navigationProgress.nextSection;
                if (nextSection != null) {
                    navigationProgress.nextInstruction = nextSection.getInstructions().get(0);
                } else {
                    Itinerary nextItinerary = navigationProgress.nextItinerary;
                    if (nextItinerary != null) {
                        navigationProgress.nextInstruction = nextItinerary.sections.get(0).getInstructions().get(0);
                    }
                }
            }
            if (navigationProgress.currentSegment.instructionIndex > 0) {
                navigationProgress.previousInstruction = instructions.get(navigationProgress.currentSegment.instructionIndex - 1);
            }
            // The segment's stored distance counts its whole length from its start, so that length
            // is removed and the part from the snapped point to the segment end is added. For
            // example, 120 - 30 + 10 = 100.
            navigationProgress.distanceToNextInstruction = (navigationProgress.currentSegment.distanceToNextInstruction - navigationProgress.currentSegment.distance) + navigationProgress.snappedLocation.distanceTo(navigationProgress.currentSegment.end);
            // A position more than 25 from its projection also adds that sideways gap.
            if (navigationProgress.snappedLocation.distanceTo(geoPoint) > 25.0d) {
                navigationProgress.distanceToNextInstruction += navigationProgress.snappedLocation.distanceTo(geoPoint);
            }
            navigationProgress.distanceToNextSection = navigationProgress.distanceToNextInstruction;
            // Segment k starts at geometry index k, so the segment at each instruction's
            // indexInGeometry holds the leg to the following instruction. Adding the legs from the
            // current instruction to the second-to-last reaches the section's last instruction.
            for (int i = navigationProgress.currentSegment.instructionIndex; i < instructions.size() - 1; i++) {
                ItineraryInstruction instruction = instructions.get(i);
                if (instruction.indexInGeometry < list.size()) {
                    navigationProgress.distanceToNextSection += list.get(instruction.indexInGeometry).distanceToNextInstruction;
                }
            }
            navigationProgress.distanceToArrival = navigationProgress.distanceToNextSection;
            // Only the current section's duration is computed here; later sections are added below
            // with their own speeds.
            navigationProgress.timeToArrival = getDuration(navigationProgress.distanceToArrival, navigationProgress.currentSection);
            for (ItinerarySection itinerarySection : navigationProgress.currentItinerary.sections) {
                int sectionIndex = itinerarySection.index;
                int currentSectionIndex = navigationProgress.currentSection.index;
                // distanceToNextItinerary is only filled in when a next itinerary exists. It
                // starts from the current section's remainder and grows with each later section.
                if (sectionIndex == currentSectionIndex && navigationProgress.nextItinerary != null) {
                    navigationProgress.distanceToNextItinerary = navigationProgress.distanceToNextSection;
                } else if (sectionIndex > currentSectionIndex) {
                    // Later sections add their total distance, truncated to whole units.
                    long sectionDistance = (long) itinerarySection.getDistances().total;
                    navigationProgress.distanceToArrival += (double) sectionDistance;
                    navigationProgress.timeToArrival += getDuration((double) sectionDistance, itinerarySection);
                    if (navigationProgress.nextItinerary != null) {
                        navigationProgress.distanceToNextItinerary += (double) sectionDistance;
                    }
                }
            }
            // timeToArrival is in seconds, hence the factor of 1000 for Date milliseconds.
            navigationProgress.estimatedDateOfArrival = new Date(navigationProgress.created.getTime() + (navigationProgress.timeToArrival * 1000));
            // Relies on index having been renumbered to the list position during cleaning.
            if (navigationProgress.currentInstruction.index == instructions.size() - 1) {
                navigationProgress.isLastSectionInstruction = true;
            }
            if (navigationProgress.isLastSectionInstruction) {
                if (navigationProgress.currentSection.index == navigationProgress.currentItinerary.sections.size() - 1) {
                    navigationProgress.isLastItineraryInstruction = true;
                }
            }
            // The history does not yet include this progress, because updateLocation appends it
            // only after this call.
            navigationProgress.speed = NavigationProgressUtils.calculateSpeed(this.navigationProgressHistory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationProgress;
    }

    public Itinerary getCurrentItinerary() {
        return this.currentItinerary;
    }

    public NavigationProgress getCurrentProgress() {
        try {
            List<NavigationProgress> list = this.navigationProgressHistory;
            // Returns null before any update and after stopNavigation.
            if (list != null && !list.isEmpty()) {
                return this.navigationProgressHistory.getLast();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ItinerarySection getCurrentSection() {
        return this.currentSection;
    }

    /**
     * Checks run in this order: no quad tree (never started, or stopped) gives
     * NavigationNotReadyException; a null point gives IllegalArgumentException; no candidate or no
     * acceptable segment gives NavigationOffTrackException.
     */
    public NavigationProgress getNavigationProgressFromGeoPoint(GeoPoint geoPoint) throws NavigationOffTrackException, NavigationNotReadyException, IllegalArgumentException {
        GeoSegmentQuadTree quadTree = this.quadTree;
        if (quadTree != null) {
            ItinerarySegment segment = null;
            if (geoPoint != null) {
                List<GeoSegmentable> nearbySegments = nearbySegments(geoPoint, quadTree);
                if (nearbySegments == null || nearbySegments.isEmpty()) {
                    throw new NavigationOffTrackException();
                }
                // Only the current section's segments at or ahead of the stored completion can
                // match.
                GeoSegmentable nearestSegment = selectNearestSegment(geoPoint, nearbySegments, this.currentSection, this.currentSectionCompletion);
                if (nearestSegment != null) {
                    segment = (ItinerarySegment) nearestSegment;
                }

                if (segment == null) {
                    throw new NavigationOffTrackException();
                }
                return generateNavigationProgress(geoPoint, this.currentItinerary, this.segmentsBySection.get(segment.sectionIndex), segment);
            }
            throw new IllegalArgumentException("Invalid geoPoint");
        }
        throw new NavigationNotReadyException("Navigation must be started");
    }

    public Itinerary getNextItinerary() {
        // Looks up nextItineraryId among the itineraries given to startNavigation, by id equality.
        if (!Strings.isNullOrEmpty(this.currentItinerary.nextItineraryId)) {
            for (Itinerary itinerary : this.itineraries) {
                if (itinerary.id.equals(this.currentItinerary.nextItineraryId)) {
                    return itinerary;
                }
            }
        }
        return null;
    }

    public ItinerarySection getNextSection() {
        // Relies on section.index matching the section's position in the list.
        if (this.currentSection.index + 1 < this.currentItinerary.sections.size()) {
            return this.currentItinerary.sections.get(this.currentSection.index + 1);
        }
        return null;
    }

    public boolean hasNextSection() {
        return getNextSection() != null;
    }

    public void prepareNavigation(Itinerary itinerary) {
        // Compares by reference: passing the same instance again keeps the current section,
        // segments and tree.
        if (this.currentItinerary != itinerary) {
            this.currentItinerary = itinerary;
            // Cleaning must happen before the segments are built, because segment instructionIndex
            // values refer to positions in the cleaned list.
            Itinerary cleanedItinerary = removeUselessInstructionsForOsrmBefore5_18(this.currentItinerary);
            this.currentItinerary = cleanedItinerary;
            this.currentSection = cleanedItinerary.getFirstSection();
            this.currentSectionCompletion = 0.0d;
            this.segmentsBySection = new ArrayList<>();
            for (ItinerarySection section : this.currentItinerary.sections) {
                ArrayList segments = new ArrayList();
                segments.addAll(ItinerarySegment.fromSection(section));
                this.segmentsBySection.add(segments);
            }
            // The tree covers the itinerary bounds and holds the segments of every section;
            // section filtering happens later in selectNearestSegment.
            this.quadTree = new GeoSegmentQuadTree(this.currentItinerary.bounds);
            for (List<ItinerarySegment> list : this.segmentsBySection) {
                for (ItinerarySegment segment : list) {
                    this.quadTree.add(segment);
                }
            }
        }
    }

    public void startNavigation(List<Itinerary> list, Itinerary itinerary) {
        // A null list becomes empty, so getNextItinerary can iterate it safely.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.itineraries = list;
        prepareNavigation(itinerary);
        this.startDate = new Date();
        // History and counters are reset even when prepareNavigation skips an unchanged itinerary.
        this.navigationProgressHistory = new LinkedList<>();

        this.distanceSinceNavigationStarted = 0;
        this.averageSpeedSinceNavigationStarted_nbSpeed = 0;
        this.averageSpeedSinceNavigationStarted_totalSpeed = 0;
    }

    /**
     * The quad tree and segments are cleared, so location updates report not-ready after stopping.
     */
    public void stopNavigation() {
        this.itineraries = new ArrayList<>();
        this.quadTree = null;
        this.segmentsBySection = null;
        this.currentItinerary = null;
        this.currentSection = null;
        this.navigationProgressHistory = new LinkedList<>();
        this.currentSectionCompletion = 0.0;
    }

    public NavigationProgress updateLocation(GeoPoint geoPoint) throws NavigationOffTrackException, NavigationNotReadyException {
        GeoPoint previousLocation;
        NavigationProgress previousProgress;
        // Throws before any state changes if the point cannot be matched.
        NavigationProgress navigationProgressFromGeoPoint = getNavigationProgressFromGeoPoint(geoPoint);
        if (!this.navigationProgressHistory.isEmpty()) {
            previousProgress = this.navigationProgressHistory.getLast();
        } else {
            previousProgress = null;
        }
        this.navigationProgressHistory.addLast(navigationProgressFromGeoPoint);
        // Trims the history to the five most recent results.
        if (this.navigationProgressHistory.size() > 5) {
            this.navigationProgressHistory.removeFirst();
        }
        // Adds the raw, unsnapped distance between consecutive accepted positions.
        if (!(navigationProgressFromGeoPoint == null || previousProgress == null || (previousLocation = previousProgress.realLocation) == null)) {
            this.distanceSinceNavigationStarted += previousLocation.distanceTo(navigationProgressFromGeoPoint.realLocation);
        }

        if (navigationProgressFromGeoPoint != null) {
            double speed = navigationProgressFromGeoPoint.speed;
            // Only positive speeds count; the total divided by the count gives the average speed.
            if (speed > 0.0d) {
                this.averageSpeedSinceNavigationStarted_totalSpeed += speed;
                this.averageSpeedSinceNavigationStarted_nbSpeed++;
            }
        }

        ItinerarySegment currentSegment;
        if (!(navigationProgressFromGeoPoint == null || (currentSegment = navigationProgressFromGeoPoint.currentSegment) == null)) {
            // Stores the reached completion so later matches cannot go back to earlier segments of
            // the section.
            this.currentSectionCompletion = currentSegment.sectionCompletion;
        }
        return navigationProgressFromGeoPoint;
    }
}
