/*
 * Turns a journey's ordered paths into a list of display Step objects, and separately turns
 * ridesharing JourneyStep lists into Steps. buildSteps walks the paths in order and maps each
 * path's mode to a Transport. A switch then picks a Step subclass, and a private set* helper fills
 * that subclass's own fields. addDefaultStepInfos then fills the fields every step shares and
 * appends the step to the list. Flight paths are the exception: their airport steps are appended
 * directly inside the switch. Once all paths are handled, the first and last steps are flagged and
 * the whole list goes to setAvoidDeparturesAndArrivals.
 */
package com.is.android.domain.trip.results;

import android.content.Context;

import com.calberio.core.R;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.PoiExtKt;
import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.Via;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.AirFlightPath;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.log.Timber;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.is.android.Contents;
import com.is.android.domain.network.location.line.LineManager;
import com.is.android.domain.trip.results.step.AirCheckStep;
import com.is.android.domain.trip.results.step.AirGateStep;
import com.is.android.domain.trip.results.step.AirParkStep;
import com.is.android.domain.trip.results.step.AirResumeStep;
import com.is.android.domain.trip.results.step.AirSecurityStep;
import com.is.android.domain.trip.results.step.BikeParkStep;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarCheckinAndParkStep;
import com.is.android.domain.trip.results.step.CarRentalStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleStep;
import com.is.android.domain.trip.results.step.KickScooterStationStep;
import com.is.android.domain.trip.results.step.KickScooterStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkAndRideStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.RideHailingStep;
import com.is.android.domain.trip.results.step.RideSharingCheckInAndOutStep;
import com.is.android.domain.trip.results.step.RideSharingParkStep;
import com.is.android.domain.trip.results.step.RideSharingStep;
import com.is.android.domain.trip.results.step.SecureBikeParkStep;
import com.is.android.domain.trip.results.step.TODStep;
import com.is.android.domain.trip.results.step.ViaStep;
import com.is.android.domain.trip.results.step.VtcStep;
import com.is.android.domain.trip.results.step.WaitingStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.tools.date.DateTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stateless holder of static conversion methods; every call works only on its arguments and the
 * list it builds.
 */
public class JourneyStepFactory {

    /**
     * Private so the class is never instantiated; all entry points are static.
     */
    private JourneyStepFactory() {

    }

    /**
     * Fills the fields common to every step type from the path and its neighbours, then appends
     * the step to steps. stepIndex is read as a position in journey.getPaths(), but buildSteps
     * passes the number of steps created so far. The two match only while no earlier path was
     * skipped or handled as a flight.
     */
    private static void addDefaultStepInfos(ArrayList<Step> steps, Path path, Step step, int stepIndex, Journey journey, TripParameter params, boolean is24HoursFormat, boolean isShortTrip) {
        // setPrivateBikeStep has already assigned the same start and end stops for private bikes,
        // so they are not reassigned here.
        if (!(step instanceof PrivateBikeStep)) {
            step.setFromStop(path.getStart());
            step.setToStop(path.getEnd());
        }
        step.setTransport(Transport.from(path.getMode()));
        step.setMode(Modes.Companion.fromEnum(path.getMode()));

        // The next mode is set only when a later path exists; with 3 paths, index 2 gets none and
        // keeps its default.
        if (stepIndex < journey.getPaths().size() - 1) {
            step.setNextMode(Modes.Companion.fromEnum(journey.getPaths().get(stepIndex + 1).getMode()));
            step.setNextTransport(Transport.from(journey.getPaths().get(stepIndex + 1).getMode()));
        }

        // The previous mode is set only from index 1 on, so the first step has none.
        if (stepIndex >= 1) {
            step.setPreviousMode(Modes.Companion.fromEnum(journey.getPaths().get(stepIndex - 1).getMode()));
            step.setPreviousTransport(Transport.from(journey.getPaths().get(stepIndex - 1).getMode()));
        }

        // Missing dates become empty hour strings rather than null. The flag chooses between the
        // H-symbol format and the plain hours format.
        Date departureDate = path.getDepartureDate();
        Date arrivalDate = path.getArrivalDate();
        final String hoursDepartureDate;
        if (departureDate != null) {
            hoursDepartureDate = is24HoursFormat ? DateTools.getHoursWithHSymbol(departureDate) : DateTools.getHours(departureDate);
        } else {
            hoursDepartureDate = "";
        }
        final String hoursArrivalDate;
        if (arrivalDate != null) {
            hoursArrivalDate = is24HoursFormat ? DateTools.getHoursWithHSymbol(arrivalDate) : DateTools.getHours(arrivalDate);
        } else {
            hoursArrivalDate = "";
        }
        step.setDepartureHour(hoursDepartureDate);
        step.setArrivalHour(hoursArrivalDate);
        // arrivalAt holds epoch milliseconds and is left untouched when the arrival date is
        // unknown.
        if (arrivalDate != null) {
            step.setArrivalAt(arrivalDate.getTime());
        }
        step.setOrigin(path.getOrigin());
        // The duration is narrowed to int, dropping any part above the int range.
        step.setDuration((int) path.getDuration());
        // Steps of a short trip are marked not editable.
        step.setEditable(!isShortTrip);
        // With no trip parameters the accessibility display flag keeps the step's default.
        if (params != null) {
            step.setDisplayAccessibilies(params.shouldDisplayAccessibilityInfoInJourney());
        }
        step.setExitPoint(path.getExitPoint());
        step.setNotes(path.getNotes());
        step.setFareInformation(path.getFareInformation());

        // Appending last means the step lands after anything already in the list, which later
        // checks of the previous step rely on.
        steps.add(step);
    }

    /**
     * Converts ridesharing journey steps, in order, into Steps. Public transport modes become
     * PTStep and every other mode a plain Step with the same timing, place, shape, duration and
     * distance fields. An empty input gives an empty list, and unlike buildSteps no first or last
     * flags are set.
     */
    public static List<Step> buildStep(List<JourneyStep> journeySteps, LineManager lineManager) {
        ArrayList<Step> steps = new ArrayList<>();
        Step step;
        for (JourneyStep journeyStep : journeySteps) {
            switch (journeyStep.getMode()) {
                case BUS:
                case RAPIDTRANSIT:
                case METRO:
                case FERRY:
                case FUNICULAR:
                case RAILSHUTTLE:
                case TRAIN:
                case TRAM:
                case COACH:
                    // The listed modes are the public transport ones that get a PTStep; any mode
                    // not listed falls to the plain Step branch.
                    PTStep ptStep = new PTStep();
                    ptStep.setMode(journeyStep.getMode());
                    ptStep.setDeparture(journeyStep.getDeparture());
                    ptStep.setArrival(journeyStep.getArrival());
                    ptStep.setEncodedshapes(journeyStep.getEncodedshapes());
                    // The encoded shape is also stored as the route projection, so PTStep
                    // consumers that draw from the projection get the same geometry.
                    ptStep.setRouteProjection(journeyStep.getEncodedshapes());
                    ptStep.setFrom(journeyStep.getFrom());
                    ptStep.setTo(journeyStep.getTo());
                    ptStep.setDuration(journeyStep.getDuration());
                    ptStep.setDistance(journeyStep.getDistance());
                    setVehicleJourneyOrLineInfo(journeyStep, ptStep, lineManager);
                    steps.add(ptStep);
                    break;
                default:
                    // step is reused across iterations, but each iteration assigns a new object
                    // before use, so no state carries over.
                    step = new Step();
                    step.setMode(journeyStep.getMode());
                    step.setDeparture(journeyStep.getDeparture());
                    step.setArrival(journeyStep.getArrival());
                    step.setEncodedshapes(journeyStep.getEncodedshapes());
                    step.setFrom(journeyStep.getFrom());
                    step.setTo(journeyStep.getTo());
                    step.setDuration(journeyStep.getDuration());
                    step.setDistance(journeyStep.getDistance());
                    steps.add(step);
                    break;
            }
        }
        return steps;
    }

    /**
     * Main conversion from a Journey to ordered display steps. Paths with an unknown transport, an
     * unsupported mode or missing required data produce no step and are skipped. Flight paths may
     * add two or three airport steps instead of one. The returned list is empty when nothing could
     * be built.
     */
    public static List<Step> buildSteps(Context context, TripParameter params, Journey journey, boolean is24HoursFormat, boolean isShortTrip) {
        ArrayList<Step> steps = new ArrayList<>();
        // Counts only steps created through addDefaultStepInfos, not paths visited; it is the
        // index handed to that method.
        int nbStep = 0;
        // Looked up once for the whole journey and shared by the PARK, AIRPARK and FLIGHT cases,
        // so each of them sees the same Park instance.
        com.calberio.instantbase.model.locations.parks.Park park = Journey.getPark(journey);

        for (Path path : journey.getPaths()) {
            Step step = null;

            // Transport.from classifies the mode string; a null result means the mode is unknown,
            // so the path is logged and skipped without touching the counter.
            final Transport transport = Transport.from(path.getMode());
            if (transport == null) {
                Timber.w(new Exception("Unknown \"transport\"" + path.getMode()));
                continue;
            }

            // start case by analyzing "poi" specifically
            if (transport instanceof Transport.Poi) {
                // Only a kick scooter station POI produces a step; any other POI leaves step null
                // and nothing is added.
                switch (((Transport.Poi) transport).getPoi()) {
                    case KICKSCOOTERSTATION:
                        step = new KickScooterStationStep(path.getKickScooterStation());
                        ((KickScooterStationStep) step).setActions(path.getActions());
                        ((KickScooterStationStep) step).setStartPoint(path.getStart());
                        ((KickScooterStationStep) step).setTotalcost(path.getCost());
                        // The colour comes from the POI's resources rather than from a transport
                        // mode.
                        step.setModeColor(PoiExtKt.getColorRes(Poi.KICKSCOOTERSTATION));
                        break;
                    default:
                        break;
                }
            } else if (transport instanceof Transport.Step) {
                // no step of this type are expected in the list of paths
            } else if (transport instanceof Transport.Mode) {
                // precondition to find out whether there's a "free floating vehicle information" required further down
                // in some of the cases below
                boolean hasFreeFloatingVehicleInformation = false;
                // The scan covers every path of the journey, so the flag is journey-wide. If any
                // path carries free-floating information, all BIKESHARING and KICKSCOOTER paths
                // become FreeFloatingVehicleStep. The scan is repeated for each mode path and
                // gives the same answer each time.
                for (Path otherPath : journey.getPaths()) {
                    if (otherPath.getFreeFloatingVehicleInformation() != null) {
                        hasFreeFloatingVehicleInformation = true;
                        break;
                    }
                }

                switch (((Transport.Mode) transport).getMode()) {
                    case WAITING:
                        step = new WaitingStep();
                        break;
                    case VIASTEP:
                        step = new ViaStep();
                        break;
                    case WALK:
                        // A WalkStep is created only when the path's mode resolves to Modes.WALK.
                        if (Modes.Companion.fromEnum(path.getMode()) == Modes.WALK) {
                            step = new WalkStep();
                        }
                        // A shallow copy is taken so that removing the first indication below
                        // leaves the path's own list intact.
                        ArrayList<Indication> indications = (ArrayList<Indication>) ((ArrayList<Indication>) path.getIndications()).clone();

                        // keep all indications, first one included
                        if (is24HoursFormat) {
                            ((WalkStep) step).setIndications(indications);
                        } else if (!indications.isEmpty()) {
                            ((WalkStep) step).setFirstIndication(path.getIndications().get(0).getInstruction());
                            // With the flag false, the first instruction becomes firstIndication
                            // and is dropped from the list: 3 indications give one first
                            // indication plus a list of 2. With no indications, a localized "go
                            // to" text plus the end stop name is used instead.
                            indications.remove(0);
                            ((WalkStep) step).setIndications(indications);
                        } else {
                            ((WalkStep) step).setFirstIndication(context.getResources().getString(R.string.Go_to) + " " + path.getEnd().getName());
                        }

                        // A real route projection is used when present; otherwise a straight fake
                        // projection from the start to the end stop is built so the map still has
                        // a line.
                        if (path.getRouteProjections() != null && path.getRouteProjections().length > 0) {
                            ((WalkStep) step).setRouteProjection(path.getRouteProjections());
                        } else {
                            ((WalkStep) step).setRouteProjectionFake(path.getStart(), path.getEnd());
                        }

                        Via via = path.getVia();
                        if (via != null) {
                            // walking path following a PT step is an exit
                            if (!steps.isEmpty() && steps.get(steps.size() - 1) instanceof PTStep) {
                                via.setExit(true);
                            }
                            ((WalkStep) step).setVia(via);
                        }

                        // The distance is truncated to an int.
                        step.setDistance((int) path.getDistance());
                        break;
                    case PARK:
                        step = new ParkStep();
                        // The journey-wide park is passed in; setParkStep may be called with null
                        // and then fills only the name, time and places.
                        setParkStep(context, park, path, ((ParkStep) step));
                        break;
                    case PARKANDRIDE:
                        step = new ParkAndRideStep();
                        Park parkandride = path.getParkandride();
                        if (path.getStart() != null) {
                            ((ParkAndRideStep) step).setParkName(path.getStart().getName());
                        }
                        ((ParkAndRideStep) step).setTotalTime((path.getDuration() / 60) + " min");
                        ((ParkAndRideStep) step).setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
                        ((ParkAndRideStep) step).setAvailability(parkandride.getAvailability());
                        ((ParkAndRideStep) step).setCapacity(parkandride.getCapacity());
                        ((ParkAndRideStep) step).setAvailableParks(parkandride.getAvailableparks());
                        ((ParkAndRideStep) step).setPark(parkandride);
                        step.setOperatorId(path.getOperatorId());
                        break;
                    case RIDESHARINGPARK:
                        step = new RideSharingParkStep();
                        Park rideSharingPark = path.getRideSharingPark();
                        if (path.getStart() != null) {
                            ((RideSharingParkStep) step).setParkName(path.getStart().getName());
                        }
                        ((RideSharingParkStep) step).setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
                        // The park's availability fields are copied only when the path has a ride
                        // sharing park; the name and places are set regardless.
                        if (path.getRideSharingPark() != null) {
                            ((RideSharingParkStep) step).setAvailability(rideSharingPark.getAvailability());
                            ((RideSharingParkStep) step).setCapacity(rideSharingPark.getCapacity());
                            ((RideSharingParkStep) step).setAvailableParks(rideSharingPark.getAvailableparks());
                            ((RideSharingParkStep) step).setPark(rideSharingPark);

                        }
                        break;
                    case LOCALTRAIN:
                    case REGIONALRAIL:
                    case AERIALLIFT:
                    case BUS:
                    case RAPIDTRANSIT:
                    case METRO:
                    case FERRY:
                    case FUNICULAR:
                    case RAILSHUTTLE:
                    case TRAIN:
                    case TRAM:
                    case COACH:
                        // A public transport step needs both a vehicle journey and its line.
                        // Otherwise a warning is logged, step stays null, and the path adds no
                        // step.
                        if (path.getVehiclejourney() != null && path.getVehiclejourney().getLine() != null) { // That should allow us not to crash
                            step = new PTStep();
                            setPTStepData(path, ((PTStep) step));
                        } else {
                            Timber.w(new Exception("We did not receive a vehicle journey, or a line. That's bad, and the resulting journey will probably be screwed up. But let's not allow ourselves a crash because we're missing data."));
                        }
                        break;
                    case CARSTREETPARK:
                        // Car street parking reuses the check-in-and-park step type, distinguished
                        // only by the mode set on it.
                        step = new CarCheckinAndParkStep();
                        step.setDistance((int) path.getDistance());
                        step.setMode(Modes.CARSTREETPARK);
                        break;
                    case BIKE:
                        step = new PrivateBikeStep();
                        setPrivateBikeStep(path, ((PrivateBikeStep) step));
                        break;
                    case BIKESHARING:
                        // Bike sharing becomes a free-floating step whenever any path in the
                        // journey has free-floating information, else a bike step with indications
                        // and elevation.
                        if (hasFreeFloatingVehicleInformation) {
                            step = new FreeFloatingVehicleStep();
                            setFreeFloatingVehicleStep(path, (FreeFloatingVehicleStep) step);
                        } else {
                            step = new BikeStep();
                            setBikeStep(path, ((BikeStep) step));
                        }
                        break;
                    // Scooters and free-floating cars are always built as free-floating steps,
                    // whatever the journey-wide flag says.
                    case SCOOTER:
                    case FREEFLOATINGCAR:
                        step = new FreeFloatingVehicleStep();
                        setFreeFloatingVehicleStep(path, (FreeFloatingVehicleStep) step);
                        break;
                    case KICKSCOOTER:
                        if (hasFreeFloatingVehicleInformation) {
                            step = new FreeFloatingVehicleStep();
                            setFreeFloatingVehicleStep(path, (FreeFloatingVehicleStep) step);
                        } else {
                            step = new KickScooterStep();
                            setKickScooterStep(path, ((KickScooterStep) step));
                        }
                        break;
                    case BIKEPARK:
                        step = new BikeParkStep(path.getBikePark());
                        break;
                    case SECUREBIKEPARK:
                        step = new SecureBikeParkStep(path.getSecureBikePark().getSecureBikePark());
                        break;
                    case CAR:
                        step = new CarStep();
                        setCarStep(context, path, ((CarStep) step));
                        break;
                    case VTC:
                        step = new VtcStep();
                        setVtcStep(context, path, ((VtcStep) step));
                        break;
                    case PRIVATETAXI:
                        // Cost, ride-hailing info and actions go through the constructor; the
                        // departure is the journey's real start time, not the path's.
                        step = new RideHailingStep(path.getCost(), path.getRideHailingInfo(), path.getActions());
                        step.setDeparture(journey.getRealstartdatetime());
                        setRideHailingStep(context, path, (RideHailingStep) step);
                        break;
                    case CARRENTALCHECKIN:
                    case CARRENTAL:
                        // Both rental modes share one step type whose departure and arrival span
                        // the whole journey, not this path.
                        step = new CarRentalStep();
                        step.setDeparture(journey.getRealstartdatetime());
                        step.setArrival(journey.getArrivaldatetime());
                        setCarRentalStep(context, path, ((CarRentalStep) step));
                        break;
                    case RIDESHARINGCHECKIN:
                    case RIDESHARINGCHECKOUT:
                        step = new RideSharingCheckInAndOutStep();
                        break;
                    case RIDESHARING:
                        step = new RideSharingStep();
                        setRideSharingStep(journey, path, ((RideSharingStep) step));
                        break;
                    case FLIGHT:
                        // Flight steps are appended directly here and step stays null. They
                        // therefore get no default infos, do not advance the counter, and the
                        // flight path adds nothing itself. A booked park exists when the journey
                        // has one.
                        boolean hasBookedAirpark = (park != null);
                        // The destination test comes first, so when both ends have mode 7 the
                        // destination branch wins. With null parameters, or neither end at 7, the
                        // flight adds no steps.
                        if (params != null && params.getTo().getMode() == 7) {
                            AirFlightPath flightpath = path.getFlightpath();
                            AirCheckStep airCheckStep;
                            if (hasBookedAirpark) {
                                // The check step is built from the booked park when there is one,
                                // otherwise from the flight path's stop area; the false flags
                                // distinguish this from the origin case below.
                                airCheckStep = new AirCheckStep(flightpath.getAircheck(), park, false, flightpath.getAlreadycheckedIn(), false);
                            } else {
                                airCheckStep = new AirCheckStep(flightpath.getAircheck(), flightpath.getAirstoparea(), false, flightpath.getAlreadycheckedIn(), false);
                            }

                            AirSecurityStep airSecurityStep;
                            // For an already checked-in traveller, the security step also gets the
                            // time to security, from the booked airpark or else from the stop
                            // area. Only the airpark variant gets the park's time mode; the other
                            // gets an empty string.
                            if (flightpath.getAlreadycheckedIn()) {
                                if (hasBookedAirpark)
                                    airSecurityStep = new AirSecurityStep(flightpath.getAirsecurity(), flightpath.getAircheck(), flightpath.getAirpark().getTimetosecurity(), park.getTimemode(), flightpath.getAlreadycheckedIn());
                                else
                                    airSecurityStep = new AirSecurityStep(flightpath.getAirsecurity(), flightpath.getAircheck(), flightpath.getAirstoparea().getTimetosecurity(), "", flightpath.getAlreadycheckedIn());
                                airSecurityStep.setIsAlreadyCheckIn(true);
                            } else {
                                airSecurityStep = new AirSecurityStep(flightpath.getAirsecurity(), flightpath.getAircheck(), flightpath.getAlreadycheckedIn());
                            }

                            AirGateStep airGateStep = new AirGateStep(flightpath.getAirgate(), flightpath, flightpath.getAirsecurity(), path);

                            // Order is check, then security, then gate, with check left out when
                            // the traveller is already checked in.
                            if (!flightpath.getAlreadycheckedIn()) {
                                steps.add(airCheckStep);
                            }
                            steps.add(airSecurityStep);
                            steps.add(airGateStep);

                        } else if (params != null && params.getFrom().getMode() == 7) {
                            AirFlightPath flightpath = path.getFlightpath();

                            AirCheckStep airCheckStep;
                            if (hasBookedAirpark) {
                                airCheckStep = new AirCheckStep(flightpath.getAircheck(), park, true, flightpath.getAlreadycheckedIn(), true);
                            } else {
                                airCheckStep = new AirCheckStep(flightpath.getAircheck(), flightpath.getAirstoparea(), true, flightpath.getAlreadycheckedIn(), true);
                            }

                            AirResumeStep airResumeStep = new AirResumeStep(flightpath, path, hasBookedAirpark);

                            steps.add(airResumeStep);

                            if (!flightpath.getAlreadycheckedIn()) {
                                steps.add(airCheckStep);
                            }
                        }
                        break;
                    case TOD:
                        // On-demand transport needs a vehicle journey line. A booking duration of
                        // null or 0 becomes null, and so does a null or empty booking message, so
                        // the step sees only meaningful values.
                        if (path.getVehiclejourney() != null && path.getVehiclejourney().getLine() != null) {
                            Integer duration = null;
                            String message = null;
                            if (path.getBooking() != null) {
                                if (path.getBooking().getDuration() != null && path.getBooking().getDuration() != 0) {
                                    duration = path.getBooking().getDuration();
                                }
                                if (path.getBooking().getMessage() != null && !path.getBooking().getMessage().isEmpty()) {
                                    message = path.getBooking().getMessage();
                                }
                            }

                            step = new TODStep(path.getCost(), duration, path.getActions(), path.getOperatorId(), path.getVehiclejourney().getLine(), message);
                        }
                        break;
                    case AIRPARK:
                        step = new AirParkStep();
                        stepAirPark(context, park, path, ((AirParkStep) step));
                        break;
                    // A ridesharing ad is shown as a plain step carrying only its shape plus the
                    // default infos.
                    case RIDESHARINGAD: {
                        step = new Step();
                        if (path.hasShape()) {
                            step.setEncodedshapes(path.getRouteProjections());
                        }
                        break;
                    }
                    case CARCHECKIN:
                        // Same step type as street parking, marked with the check-in mode instead.
                        step = new CarCheckinAndParkStep();
                        step.setDistance((int) path.getDistance());
                        step.setMode(Modes.CARCHECKIN);
                        break;
                    case BIKESHARINGSTATION:
                        step = new BikeSharingStationStep(path.getBikesharingstation());
                        ((BikeSharingStationStep) step).setActions(path.getActions());
                        ((BikeSharingStationStep) step).setStartPoint(path.getStart());
                        ((BikeSharingStationStep) step).setTotalcost(path.getCost());
                        step.setOperatorId(path.getOperatorId());
                        // Modes.valueOf looks the constant up by the path's exact mode name.
                        step.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));
                        break;
                    default:
                        // Unsupported modes are only logged; step stays null, so nothing is
                        // appended for this path.
                        notifyStepNotCreated(path);
                }

            }

            //add default step infos
            if (step != null) {
                // Only paths that produced a step reach here; the counter is incremented after, so
                // the first created step gets index 0.
                addDefaultStepInfos(steps, path, step, nbStep, journey, params, is24HoursFormat, isShortTrip);
                nbStep++;
            }

        }
        // The flags are applied to the final list, so the first or last entry may be an airport
        // step; an empty list is returned unflagged.
        if (!steps.isEmpty()) {
            //must be first step
            steps.get(0).setFirstStep(true);
            //must be last step
            steps.get(steps.size() - 1).setLastStep(true);

            // Runs over the complete, flagged list, after all steps exist.
            JourneyStepFactoryKtKt.setAvoidDeparturesAndArrivals(steps);
        }
        return steps;
    }

    /**
     * Logs the whole path and then its mode at info level; there is no other side effect.
     */
    private static void notifyStepNotCreated(Path path) {
        Timber.i("Could not create a step for path item " + path);
        Timber.i("Mode for this path is " + path.getMode());
    }

    /**
     * Returns the first path whose mode string equals the ridesharing mode, or null when the
     * journey has none.
     */
    public static Path rideSharingPathAvailable(Journey journey) {
        for (Path path : journey.getPaths()) {
            if (path.getMode().equals(Modes.RIDESHARING.getMode())) {
                return path;
            }
        }
        return null;
    }

    /**
     * Unlike walking, the first instruction is copied into firstIndication while the full list,
     * first item included, is kept. Shape, extended shape and elevation are copied only when
     * present.
     */
    private static void setBikeStep(Path path, BikeStep step) {
        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setFirstIndication(indications.get(0).getInstruction());
            step.setIndications(indications);
        }

        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }

        if (path.getExtendedShape() != null) {
            step.setSectionInfos(path.getExtendedShape().getSectionInfos());
            step.setDistances(path.getExtendedShape().getDistances());
        }

        if (path.getElevation() != null) {
            step.setElevation(path.getElevation());
        }

        step.setDistance((int) path.getDistance());
        // The colour follows the path's own mode.
        step.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(path.getMode())));
    }

    /**
     * Context is taken but not read. Indications are set only when the list is non-empty, leaving
     * the step's default otherwise.
     */
    private static void setCarRentalStep(Context context, Path path, CarRentalStep step) {
        step.setDistance((int) path.getDistance());
        step.setCarRental(path.getCarRental());
        step.setCarRentalStation(path.getCarRentalStation());
        step.setCost(path.getCost());
        step.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));
        step.setActions(path.getActions());
        step.setStartPoint(path.getStart());
        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setIndications(indications);
        }
    }

    /**
     * Copies route, actions, distance and indications, then derives a signed traffic delta text.
     */
    private static void setCarStep(Context context, Path path, CarStep step) {
        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }
        step.setActions(path.getActions());
        step.setDistance((int) path.getDistance());

        path.getRoadinfos();
        List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setIndications(indications);
        }

        // The difference between duration and traffic duration. With 600 and 900 it is -300, so
        // the "+ " branch formats 300; equal durations leave the traffic text unset.
        Long traffic = path.getDuration() - path.getDurationTraffic();

        if (traffic < 0) {
            step.setinfosTraffic("+ " + FormatTools.formatMinutes(Math.abs(traffic), new StringBuilder().append(context.getString(R.string.suffix_unit_hour)).append(" ").append(context.getString(R.string.suffix_unit_minutes)).toString()));
        } else if (traffic > 0) {
            step.setinfosTraffic("-" + FormatTools.formatMinutes(Math.abs(traffic), context.getString(R.string.suffix_unit_hour)) + " " + context.getString(R.string.suffix_unit_minutes));
        }

        // Section infos and distances are copied as a pair only when an extended shape exists.
        if (path.getExtendedShape() != null) {
            step.setSectionInfos(path.getExtendedShape().getSectionInfos());
            step.setDistances(path.getExtendedShape().getDistances());
        }
    }

    /**
     * Fills a free-floating step from the path. The vehicle info comes from the main field, or
     * else from the check-in field. Actions are set only when non-empty, and the mode goes through
     * the nullable lookup, so the colour is derived from a possibly null mode.
     */
    private static void setFreeFloatingVehicleStep(Path path, FreeFloatingVehicleStep step) {

        if (path.hasShape()) {
            step.setEncodedshapes(path.getRouteProjections());
        }

        step.setDistance((int) path.getDistance());

        if (path.getFreeFloatingVehicleInformation() != null) {
            step.setFreeFloatingInfo(path.getFreeFloatingVehicleInformation());
        } else if (path.getFreeFloatingVehicleInformationCheckIn() != null) {
            step.setFreeFloatingInfo(path.getFreeFloatingVehicleInformationCheckIn());
        }

        if (path.getActions() != null && !path.getActions().isEmpty()) {
            step.setActions(path.getActions());
        }
        step.setCost(path.getCost());
        Modes mode = Modes.Companion.fromEnumNullable(path.getMode());
        step.setMode(mode);
        step.setModeColor(ModesKt.getColorRes(mode));
        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setIndications(indications);
        }
    }

    /**
     * Same filling as the bike step, except the colour is fixed to the kick scooter mode instead
     * of following the path.
     */
    private static void setKickScooterStep(Path path, KickScooterStep step) {
        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setFirstIndication(indications.get(0).getInstruction());
            step.setIndications(indications);
        }

        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }

        if (path.getExtendedShape() != null) {
            step.setSectionInfos(path.getExtendedShape().getSectionInfos());
            step.setDistances(path.getExtendedShape().getDistances());
        }

        if (path.getElevation() != null) {
            step.setElevation(path.getElevation());
        }

        step.setDistance((int) path.getDistance());
        step.setModeColor(ModesKt.getColorRes(Modes.KICKSCOOTER));
    }

    /**
     * Copies vehicle journey, line, stop and route data into a public transport step. The
     * accessibility flag starts false and turns true only when the line manager's reference copy
     * of the line has a mobility facility with pmr set.
     */
    private static void setPTStepData(Path path, PTStep step) {

        VehicleJourney vehiclejourney = path.getVehiclejourney();

        if (vehiclejourney != null) {
            Line line = vehiclejourney.getLine();

            step.setVehiclejourneyid(vehiclejourney.getId());
            step.setLineMobilityfacility(vehiclejourney.getLineMobilityfacility());
            step.setName(vehiclejourney.getName());
            step.setDestinationDisplay(vehiclejourney.getDestinationdisplay());
            step.setDirection(vehiclejourney.getDirection());
            step.setPmr(false);
            if (line != null) {
                // The colour fields are overwritten on the path's own Line object, so the change
                // is visible to anything else holding that line.
                line.setColor(line.getColoururl()); // TODO move me to line.getColor()
                line.setTextcolor(line.getTextcoloururl()); // TODO move me in line.getTextColor()
                step.setLine(line);
                // The line manager is reached through the global Contents instance rather than a
                // parameter.
                Line lineRef = Contents.get().getLineManager().getLineById(line.getId());

                if (lineRef != null) {
                    LineMobilityfacility mob = lineRef.getMobilityfacility();
                    if (mob != null) {
                        step.setPmr(mob.isPmr());
                    }
                }
            }
        }

        step.setDepartureStation(path.getStart().getName());
        step.setDepartureStopAreaId(path.getStart().getStopareaid());
        step.setDepartureStopAreaLat(path.getStart().getLat());
        step.setDepartureStopAreaLon(path.getStart().getLon());

        step.setArrivalStation(path.getEnd().getName());
        step.setArrivalStopAreaId(path.getEnd().getStopareaid());
        // Stop points are copied into a new list, so later changes to the step's list leave the
        // path's list alone.
        step.setSteps(new ArrayList<>(path.getStoppoints()));
        // The projection is set only when it has at least one element.
        if (path.getRouteProjections().length > 0) {
            step.setRouteProjection(path.getRouteProjections());
        }
        step.setDisruptions(path.getDisruptions());
        step.setActions(path.getActions());
    }

    /**
     * Fills a park step. The time is formatted minutes followed by " min", and the places text is
     * the spot count with the localized word. When the shared journey park exists, its actions are
     * replaced by this path's actions before its availability is copied. Later users of the same
     * Park, such as an airport check step, see those actions.
     */
    private static void setParkStep(Context context, com.calberio.instantbase.model.locations.parks.Park park, Path path, ParkStep step) {
        if (path.getStart() != null) {
            step.setParkName(path.getStart().getName());
        }
        step.setTotalTime(FormatTools.formatMinutes(path.getDuration(), context.getString(R.string.suffix_unit_hour)) + " min");
        step.setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));
        if (park != null) {
            park.setActions(path.getActions());
            step.setAvailability(park.getAvailability());
            step.setCapacity(park.getCapacity());
            step.setAvailableParks(park.getAvailableparks());
            step.setPark(park);
        }
    }

    /**
     * Private bikes have no station, so the step's stops come straight from the path's start and
     * end.
     */
    private static void setPrivateBikeStep(Path path, PrivateBikeStep step) {

        //No station : just take start and end points
        step.setFromStop(path.getStart());
        step.setToStop(path.getEnd());

        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setFirstIndication(indications.get(0).getInstruction());
            step.setIndications(indications);
            // The arrival bike park is copied only inside the indications branch, so a path
            // without indications never sets it.
            if (path.getArrivalBikePark() != null) {
                step.setArrivalBikePark(path.getArrivalBikePark());
            }
        }

        if (path.getExtendedShape() != null) {
            step.setSectionInfos(path.getExtendedShape().getSectionInfos());
            step.setDistances(path.getExtendedShape().getDistances());
        }

        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }


        if (path.getElevation() != null) {
            step.setElevation(path.getElevation());
        }
        step.setDistance((int) path.getDistance());
    }

    /**
     * Context is unused. Shape, distance and colour are the only fields added beyond what the
     * constructor received.
     */
    private static void setRideHailingStep(Context context, Path path, RideHailingStep step) {

        if (path.hasShape()) {
            step.setEncodedshapes(path.getRouteProjections());
        }

        step.setDistance((int) path.getDistance());
        step.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(path.getMode())));
    }

    /**
     * Takes the first user journey of the path, so the path's user journey list must hold at least
     * one entry. Seat fields are copied only when that entry and its vehicle exist. The operator
     * comes from the journey rather than the path.
     */
    private static void setRideSharingStep(Journey journey, Path path, RideSharingStep step) {

        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }
        step.setDistance((int) path.getDistance());
        path.getIndications();

        step.setModeColor(ModesKt.getColorRes(Modes.valueOf(path.getMode())));

        UserJourney ris = path.getUserjourneys().get(0);
        step.setUserJourney(ris);
        if (ris != null && ris.getVehicle() != null) {
            step.setAvailableSeats(ris.getVehicle().getAvailableseats());
            step.setPlacesAvailability(ris.getVehicle().isPlacesAvailability());
        }
        step.setCost(path.getCost());
        step.setRidesharingOperator(journey.getRidesharingOperator());
        step.setActions(path.getActions());
        step.setOperatorId(path.getOperatorId());
        // addDefaultStepInfos later sets the same origin again from the same path.
        step.setOrigin(path.getOrigin());
    }

    private static void setVehicleJourneyOrLineInfo(JourneyStep journeyStep, PTStep ptStep, LineManager manager) {
        journeyStep.getVehicle();
        journeyStep.getVehicleJourneyInfo();
    }

    /**
     * Fills a VTC step with route, distance, VTC info, cost, optional indications, mode colour and
     * actions.
     */
    private static void setVtcStep(Context context, Path path, VtcStep step) {
        if (path.hasShape()) {
            step.setRouteProjection(path.getRouteProjections());
        }

        step.setDistance((int) path.getDistance());

        step.setVtcInfo(path.getVtcInfo());
        step.setCost(path.getCost());

        final List<Indication> indications = path.getIndications();
        if (indications != null && !indications.isEmpty()) {
            step.setIndications(indications);
        }
        step.setModeColor(ModesKt.getColorRes(Modes.Companion.fromEnum(path.getMode())));
        step.setActions(path.getActions());
    }

    /**
     * Unlike setParkStep, this reads the start stop without a null check, so an airpark path must
     * have a start. The journey park, when present, adds price, general info and the check and
     * security times.
     */
    private static void stepAirPark(Context context, Park park, Path path, AirParkStep step) {
        step.setParkName(path.getStart().getName());
        step.setTotalTime(FormatTools.formatMinutes(path.getDuration(), context.getString(R.string.suffix_unit_hour)) + " min");
        step.setTotalPlaces(path.getParkingSpots() + " " + context.getResources().getString(R.string.places));

        if (park != null) {
            step.setAvailability(park.getAvailability());
            step.setCapacity(park.getCapacity());
            step.setAvailableParks(park.getAvailableparks());
            step.setPriceinfo(park.getPriceinfo());
            step.setGeneralinfo(park.getGeneralinfo());
            step.setTimetocheck(park.getTimetocheck());
            step.setTimetosecurity(park.getTimetosecurity());
        }
    }


}
