/*
 * Assembles the parameter set for a journey search and turns it into JSON. Callers fill a
 * JourneysParametersRequest.Builder step by step, or in one go through tripParameter, then call
 * build(), which copies every builder field into the request. toJson serializes that request
 * through the shared Jackson mapper and returns an empty string on failure. Per-mode options
 * (walk, bike, car, car rental, park, ridesharing, debug) are nested objects with their own
 * builders. Dates are stored as UTC ISO 8601 strings at minute precision, and valid() checks that
 * both endpoints carry an id.
 */
package com.is.android.data.remote.request.journey;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.locations.PlaceTools;
import com.calberio.instantbase.model.mapper.JsonMapper;
import com.calberio.instantbase.model.trip.TripParameter;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.domain.ridesharing.RideSharingMatchingDates;
import com.is.android.domain.ridesharing.RideSharingSearchMode;
import com.is.android.domain.trip.TripParameterExtensionsKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/*
 * Parameters for the end-user's journey request, when the user requests
 * his travel.
 */

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class JourneysParametersRequest {

    /**
     * Minute precision with Z as a literal character: seconds are dropped, so 08:05:59 UTC becomes
     * ...T08:05Z. The Z is only accurate because getIso8601Sdf sets the UTC zone.
     */
    public static final String DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601 = "yyyy-MM-dd'T'HH:mm'Z'";

    /**
     * Source retention means the marker is discarded at compile time and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ISAlgorithms {
    }

    /**
     * Candidate values for algorithmName; the builder accepts any string and nothing here checks
     * it against these.
     */
    public static final String DEFAULT_ALGO = "";
    public static final String CSA_ALGO = "CSA";
    public static final String RAPTOR_ALGO = "RAPTOR";


    /**
     * Endpoints of the search; valid() requires both to be non-null with a non-empty id.
     */
    @Expose
    private JourneyFromTo from;
    @Expose
    private JourneyFromTo to;
    // JSon Type is : ArrayList
    @Expose
    private ArrayList<JourneyFromTo> via;
    /**
     * The list fields stay null until the first via, evictLine or evictPoint call, so an unused
     * list is absent rather than empty.
     */
    @Expose
    private ArrayList<EvictLine> evictLines;
    @Expose
    private ArrayList<JourneyFromTo> evictPoints;
    /**
     * Both date strings come either from formatDateIso8601 or from the raw-string setters; a null
     * Date yields an empty string, which the class-level NON_EMPTY rule leaves out of the JSON.
     */
    @Expose
    private String departureDateTime;
    @Expose
    private String arrivalDateTime;
    /**
     * Non-null when built through Builder, which starts it empty; entries are mode strings
     * appended in call order, with duplicates kept.
     */
    @Expose
    private List<String> modes;
    @Expose
    private String language;
    /**
     * A boxed Integer, so an unset value stays null and NON_EMPTY omits it.
     */
    @Expose
    private Integer maxResults;
    @Expose
    private String criterion;
    @Expose
    private boolean displayFacilities;
    @Expose
    private boolean accessible;
    @JsonProperty("useScholarLines")
    @SerializedName("useScholarLines")
    @Expose
    private boolean useSchool;
    @Expose
    private WalkParameters walk;
    @Expose
    private BikeParameters bike;
    private CarParameters car;
    private CarRentalParameters carRental;
    private ParkParameters park;
    private RidesharingParameters ridesharing;
    @Expose
    private Debug debug;
    private String algorithmName;

    /**
     * TextUtils.isEmpty treats null and "" alike, so from("") or a JourneyFromTo with a null id
     * makes this false. It reads the nested class's private id directly, which Java allows within
     * one top-level class.
     */
    public boolean valid() {
        return from != null && !TextUtils.isEmpty(from.id) && to != null && !TextUtils.isEmpty(to.id);
    }

    /**
     * Copies each builder field by reference, so lists and nested parameter objects are shared
     * with the builder. Adding via points, evictions or modes to the builder after build()
     * therefore also changes this request.
     */
    public JourneysParametersRequest(Builder b) {
        from = b.from;
        to = b.to;
        via = b.via;
        evictLines = b.evictLines;
        evictPoints = b.evictPoints;
        departureDateTime = b.departureDateTime;
        arrivalDateTime = b.arrivalDateTime;
        modes = b.modes;
        language = b.language;
        maxResults = b.maxResults;
        criterion = b.criterion;
        displayFacilities = b.displayFacilities;
        accessible = b.accessible;
        useSchool = b.useSchool;
        walk = b.walk;
        bike = b.bike;
        car = b.car;
        carRental = b.carRental;
        park = b.park;
        ridesharing = b.ridesharing;
        debug = b.debug;
        algorithmName = b.algorithmName;
    }

    /**
     * Returns "" for a null date so callers can pass an unset value; NON_EMPTY then drops the
     * field.
     */
    private static String formatDateIso8601(Date d) {
        if (d == null) {
            return "";
        }
        SimpleDateFormat sdf = getIso8601Sdf();
        return sdf.format(d);
    }

    /**
     * Creates a new formatter on every call, so no SimpleDateFormat, whose format() mutates
     * internal state, is shared between threads. The pattern has no month or day names, so the
     * French locale adds no words to the output.
     */
    private static SimpleDateFormat getIso8601Sdf() {
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_FORMAT_JOURNEY_ISO_8601, Locale.FRENCH);
        // Without this line the device's default zone would apply, and the literal Z would label
        // local time as UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf;
    }

    /**
     * JsonProcessingException is swallowed, so an empty string is the only sign that serialization
     * failed.
     */
    public String toJson() {
        try {
            return JsonMapper.INSTANCE.mapper().writeValueAsString(this);
        } catch (JsonProcessingException e) {
            return "";
        }
    }

    /**
     * Tuning values sent with the search. The only producer here, Builder.debug(TripParameter),
     * sets multimodal alone, leaving enabled false and every penalty and the threshold at 0.
     */
    public static class Debug {

        private boolean enabled;
        private int penaltyWait;
        private int penaltyChange;
        private int penaltyWalk;
        private int penaltyWalkTime;
        private boolean multimodal;
        private int matchingThreshold;

        public Debug(Builder b) {
            enabled = b.enabled;
            penaltyWait = b.penaltyWait;
            penaltyChange = b.penaltyChange;
            penaltyWalk = b.penaltyWalk;
            penaltyWalkTime = b.penaltyWalkTime;
            matchingThreshold = b.matchingThreshold;
            multimodal = b.multimodal;
        }

        public static class Builder {
            private boolean enabled;
            private int penaltyWait;
            private int penaltyChange;
            private int penaltyWalk;
            private int penaltyWalkTime;
            private boolean multimodal;
            private int matchingThreshold;

            /**
             * The private constructor means only code inside JourneysParametersRequest can start a
             * Debug.Builder, as debug(TripParameter) does.
             */
            private Builder() {
            }

            public Debug build() {
                return new Debug(this);
            }

            public Builder enabled(boolean enabled) {
                this.enabled = enabled;
                return this;
            }

            public Builder penaltyWait(int penaltyWait) {
                this.penaltyWait = penaltyWait;
                return this;
            }

            public Builder penaltyChange(int penaltyChange) {
                this.penaltyChange = penaltyChange;
                return this;
            }

            public Builder penaltyWalk(int penaltyWalk) {
                this.penaltyWalk = penaltyWalk;
                return this;
            }

            public Builder penaltyWalkTime(int penaltyWalkTime) {
                this.penaltyWalkTime = penaltyWalkTime;
                return this;
            }

            public Builder matchingThreshold(int matchingThreshold) {
                this.matchingThreshold = matchingThreshold;
                return this;
            }

            public Builder multimodal(boolean multimodal) {
                this.multimodal = multimodal;
                return this;
            }
        }
    }

    /**
     * A speed plus optional bike-sharing stations; the NON_NULL rule on the stations omits them
     * when tripParameter builds a speed-only instance.
     */
    public static class BikeParameters {
        private int speed;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private JourneyFromTo fromBikeSharingStation;
        @JsonInclude(JsonInclude.Include.NON_NULL)
        private JourneyFromTo toBikeSharingStation;

        public BikeParameters(Builder b) {
            fromBikeSharingStation = b.fromBikeSharingStation;
            toBikeSharingStation = b.toBikeSharingStation;
            speed = b.speed;
        }

        public static class Builder {
            private int speed;
            private JourneyFromTo fromBikeSharingStation;
            private JourneyFromTo toBikeSharingStation;

            /**
             * Private, but reachable from the enclosing class, where tripParameter and bike(int,
             * ...) create it.
             */
            private Builder() {
            }

            public BikeParameters build() {
                return new BikeParameters(this);
            }

            public Builder speed(int speed) {
                this.speed = speed;
                return this;
            }

            public Builder fromBikeSharingStation(JourneyFromTo bikeSource) {
                this.fromBikeSharingStation = bikeSource;
                return this;
            }

            public Builder toBikeSharingStation(JourneyFromTo bikeDestination) {
                this.toBikeSharingStation = bikeDestination;
                return this;
            }
        }
    }

    /**
     * Holds only a speed, which tripParameter fills from the trip's walk speed option.
     */
    public static class WalkParameters {
        private int speed;

        public WalkParameters(Builder b) {
            speed = b.speed;
        }

        public static class Builder {
            private int speed;

            private Builder() {
            }

            public WalkParameters build() {
                return new WalkParameters(this);
            }

            public Builder speed(int speed) {
                this.speed = speed;
                return this;
            }
        }
    }

    /**
     * A line to exclude, copied by Builder.evictLine from a Line's id, short name and mode.
     */
    public static class EvictLine {
        private String id;
        private String sName;
        private String mode;

        public EvictLine(String id, String sName, String mode) {
            this.id = id;
            this.sName = sName;
            this.mode = mode;
        }
    }

    /**
     * Wraps one place id; it serves for endpoints, via points, evicted points, bike-sharing
     * stations and park places, and ReplyToJourneyRequest reuses it.
     */
    public static class JourneyFromTo {

        private String id;

        public JourneyFromTo(String id) {
            this.id = id;
        }
    }

    /**
     * Car routing flags, all false unless set; instances come only from Builder.build() because
     * the constructor is private.
     */
    public static class CarParameters {

        private boolean enableRoadTraffic;
        private boolean avoidTolls;
        private boolean getTollCost;
        private boolean getRoadSegments;

        private CarParameters(Builder b) {
            enableRoadTraffic = b.enableRoadTraffic;
            avoidTolls = b.avoidTolls;
            getTollCost = b.getTollCost;
            getRoadSegments = b.getRoadSegments;
        }

        public static class Builder {
            private boolean enableRoadTraffic;
            private boolean avoidTolls;
            private boolean getTollCost;
            private boolean getRoadSegments;

            private Builder() {
            }

            public CarParameters build() {
                return new CarParameters(this);
            }

            public Builder enableRoadTraffic(boolean enableRoadTraffic) {
                this.enableRoadTraffic = enableRoadTraffic;
                return this;
            }

            public Builder avoidTolls(boolean avoidTolls) {
                this.avoidTolls = avoidTolls;
                return this;
            }

            public Builder getTollCost(boolean getTollCost) {
                this.getTollCost = getTollCost;
                return this;
            }

            public Builder getRoadSegments(boolean getRoadSegments) {
                this.getRoadSegments = getRoadSegments;
                return this;
            }
        }
    }

    /**
     * Return date-times are stored as the strings given, unlike the main departure and arrival
     * dates, which the main builder can format from a Date.
     */
    public static class CarRentalParameters {

        private int distance;
        private String category;
        private String vehicle;
        private String returnDepartureDateTime;
        private String returnArrivalDateTime;

        public CarRentalParameters(Builder b) {
            distance = b.distance;
            vehicle = b.vehicle;
            category = b.category;
            returnDepartureDateTime = b.returnDepartureDateTime;
            returnArrivalDateTime = b.returnArrivalDateTime;
        }

        public static class Builder {
            private int distance;
            private String vehicle;
            private String category;
            private String returnDepartureDateTime;
            private String returnArrivalDateTime;

            private Builder() {
            }

            public CarRentalParameters build() {
                return new CarRentalParameters(this);
            }

            public Builder distance(int distance) {
                this.distance = distance;
                return this;
            }

            public Builder vehicle(String vehicle) {
                this.vehicle = vehicle;
                return this;
            }

            public Builder category(String category) {
                this.category = category;
                return this;
            }

            public Builder returnDepartureDateTime(String returnDepartureDateTime) {
                this.returnDepartureDateTime = returnDepartureDateTime;
                return this;
            }

            public Builder returnArrivalDateTime(String returnArrivalDateTime) {
                this.returnArrivalDateTime = returnArrivalDateTime;
                return this;
            }
        }
    }

    /**
     * A park place plus whether the car is left there; Builder.park(JourneyFromTo) sets only the
     * place, so leaveCarAtPark stays false on that path.
     */
    public static class ParkParameters {

        private boolean leaveCarAtPark;
        private JourneyFromTo park;

        public ParkParameters(Builder b) {
            leaveCarAtPark = b.leaveCarAtPark;
            park = b.park;
        }


        public static class Builder {

            private boolean leaveCarAtPark;
            private JourneyFromTo park;

            private Builder() {
            }

            public ParkParameters build() {
                return new ParkParameters(this);
            }

            public Builder leaveCarAtPark(boolean leaveCarAtPark) {
                this.leaveCarAtPark = leaveCarAtPark;
                return this;
            }

            public Builder park(JourneyFromTo park) {
                this.park = park;
                return this;
            }
        }
    }

    /**
     * searchMode is kept as text, fed from RideSharingSearchMode.toString() by the main builder;
     * matchingDates is left out of the JSON when null.
     */
    public static class RidesharingParameters {

        private String type;
        private String searchMode;

        @JsonInclude(JsonInclude.Include.NON_NULL)
        private RideSharingMatchingDates matchingDates;

        public RidesharingParameters(Builder b) {
            searchMode = b.searchMode;
            type = b.type;
            matchingDates = b.matchingDates;
        }


        public static class Builder {

            private String type;
            private String searchMode;
            private RideSharingMatchingDates matchingDates;

            private Builder() {
            }

            public RidesharingParameters build() {
                return new RidesharingParameters(this);
            }

            public Builder matchingDates(RideSharingMatchingDates matchingDates) {
                this.matchingDates = matchingDates;
                return this;
            }

            public Builder type(String type) {
                this.type = type;
                return this;
            }

            public Builder searchMode(String searchMode) {
                this.searchMode = searchMode;
                return this;
            }
        }
    }

    /**
     * Accumulates request values. Each setter returns this so calls chain, and a later call
     * overwrites an earlier one, except via, evictLine, evictPoint and the mode setters, which
     * append.
     */
    public static class Builder {

        private JourneyFromTo from;
        private JourneyFromTo to;
        private ArrayList<JourneyFromTo> via;
        private ArrayList<EvictLine> evictLines;
        private ArrayList<JourneyFromTo> evictPoints;
        private String departureDateTime;
        private String arrivalDateTime;
        private List<String> modes;
        private String language;
        private Integer maxResults;
        private String criterion;
        private boolean displayFacilities;
        private boolean accessible;
        private boolean useSchool;
        private WalkParameters walk;
        private BikeParameters bike;
        private CarParameters car;
        private CarRentalParameters carRental;
        private ParkParameters park;
        private RidesharingParameters ridesharing;
        private Debug debug;
        private String algorithmName;

        /**
         * modes starts as an empty list so mode, modeString and modes can append without a null
         * check; via and the evict lists are created lazily instead.
         */
        public Builder() {
            modes = new ArrayList<>();
        }

        /**
         * Building twice from one builder yields two requests that share the same list objects.
         */
        public JourneysParametersRequest build() {
            return new JourneysParametersRequest(this);
        }

        public Builder from(JourneyFromTo from) {
            this.from = from;
            return this;
        }

        public Builder to(JourneyFromTo to) {
            this.to = to;
            return this;
        }

        /**
         * Appends, so repeated calls add intermediate points in call order; a null argument is
         * stored as a null entry.
         */
        public Builder via(JourneyFromTo via) {
            if (this.via == null) {
                this.via = new ArrayList<>();
            }
            this.via.add(via);
            return this;
        }

        /**
         * A null line throws NullPointerException at line.getId(); the same line added twice
         * appears twice.
         */
        public Builder evictLine(Line line) {
            if (evictLines == null) {
                evictLines = new ArrayList<EvictLine>();
            }
            evictLines.add(new EvictLine(line.getId(), line.getSname(), line.getMode()));
            return this;
        }

        /**
         * The id is wrapped as given, with no emptiness or duplicate check.
         */
        public Builder evictPoint(String geoId) {
            if (evictPoints == null) {
                evictPoints = new ArrayList<JourneyFromTo>();
            }
            evictPoints.add(new JourneyFromTo(geoId));
            return this;
        }

        /**
         * Writes the same field as departureDateTime(String), so whichever runs last wins; a null
         * date stores "".
         */
        public Builder departureDate(Date departureDate) {
            departureDateTime = formatDateIso8601(departureDate);
            return this;
        }

        public Builder arrivalDate(Date arrivalDate) {
            arrivalDateTime = formatDateIso8601(arrivalDate);
            return this;
        }

        /**
         * Stores mode.getMode(), not the enum constant; a null mode throws NullPointerException.
         */
        public Builder mode(Modes mode) {
            modes.add(mode.getMode());
            return this;
        }

        /**
         * Adds the raw string unchecked, bypassing the Modes type.
         */
        public Builder modeString(String modes) {
            this.modes.add(modes);
            return this;
        }

        /**
         * A null list is ignored; otherwise each entry's mode string is appended after those
         * already present, so existing [A] plus [B, A] gives [A, B, A].
         */
        public Builder modes(List<Modes> modes) {
            if (modes != null) {
                for (Modes mode : modes) {
                    this.modes.add(mode.getMode());
                }
            }
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder maxResults(Integer maxResults) {
            this.maxResults = maxResults;
            return this;
        }

        public Builder criterion(String criterion) {
            this.criterion = criterion;
            return this;
        }

        public Builder displayFacilities(boolean displayFacilities) {
            this.displayFacilities = displayFacilities;
            return this;
        }

        public Builder accessible(boolean accessible) {
            this.accessible = accessible;
            return this;
        }

        public Builder useSchool(boolean useSchool) {
            this.useSchool = useSchool;
            return this;
        }

        public Builder walk(WalkParameters walk) {
            this.walk = walk;
            return this;
        }

        public Builder bike(BikeParameters bike) {
            this.bike = bike;
            return this;
        }

        public Builder car(CarParameters car) {
            this.car = car;
            return this;
        }

        public Builder carRental(CarRentalParameters carRental) {
            this.carRental = carRental;
            return this;
        }

        public Builder park(ParkParameters park) {
            this.park = park;
            return this;
        }

        /**
         * Replaces any earlier ridesharing parameters. searchMode must be non-null because its
         * toString() is called here; type and matchingDates may be null.
         */
        public Builder ridesharing(String type, RideSharingMatchingDates matchingDates, RideSharingSearchMode searchMode) {
            RidesharingParameters.Builder builder = new RidesharingParameters.Builder();
            builder.type(type);
            builder.matchingDates(matchingDates);
            builder.searchMode(searchMode.toString());
            ridesharing = builder.build();
            return this;
        }

        public Builder debug(Debug debug) {
            this.debug = debug;
            return this;
        }

        public Builder algorithmName(String algorithmName) {
            this.algorithmName = algorithmName;
            return this;
        }

        /**
         * Fills most fields from a TripParameter in one call: endpoints through PlaceTools, both
         * dates, the default locale string, facilities on, the multimodal debug flag, wheelchair
         * access, criterion, school lines, and walk and bike speeds. Setters called afterwards
         * override these values, and calling this after custom walk, bike or debug settings
         * replaces those settings.
         */
        public Builder tripParameter(Context context, TripParameter tripParameter) {
            from(PlaceTools.getIdPlaceForWS(context, tripParameter.getFrom()));
            to(PlaceTools.getIdPlaceForWS(context, tripParameter.getTo()));
            // Both dates are set on every call; a null from either getter becomes "" and is then
            // omitted by NON_EMPTY.
            departureDate(TripParameterExtensionsKt.getDepartureTime(tripParameter));
            arrivalDate(TripParameterExtensionsKt.getArrivalTime(tripParameter));
            // Locale.toString joins language and country with an underscore, for example fr_FR,
            // not a BCP 47 tag such as fr-FR.
            language(Locale.getDefault().toString());
            displayFacilities(true);
            debug(tripParameter);
            accessible(tripParameter.getOptionWheelchairBoarding().getValue());
            criterion(tripParameter.getCriteria());
            useSchool(tripParameter.isUseSchool());
            walk(new WalkParameters.Builder().speed(tripParameter.getOptionWalkSpeed().getValue()).build());
            // Sets only the speed, so the bike-sharing stations stay null; a later bike(int, ...)
            // call replaces this whole object.
            bike(new JourneysParametersRequest.BikeParameters.Builder().speed(tripParameter.getOptionBikeSpeed().getValue()).build());

            return this;
        }

        /**
         * Builds a new Debug with only multimodal set, replacing any Debug passed earlier to
         * debug(Debug).
         */
        public Builder debug(TripParameter tripParameter) {
            Debug.Builder debugBuilder = new Debug.Builder();
            debugBuilder.multimodal(TripParameterExtensionsKt.isMultimodalSearch(tripParameter));
            debug = debugBuilder.build();
            return this;
        }

        /**
         * Wraps the id in a new JourneyFromTo; a null or empty id is accepted here and only
         * valid() catches it.
         */
        public Builder from(String from) {
            this.from = new JourneyFromTo(from);
            return this;
        }

        public Builder to(String to) {
            this.to = new JourneyFromTo(to);
            return this;
        }

        /**
         * Replaces the whole ParkParameters, so a leaveCarAtPark value set earlier through
         * park(ParkParameters) is lost.
         */
        public Builder park(JourneyFromTo park) {
            ParkParameters.Builder parkParametersBuilder = new ParkParameters.Builder();
            parkParametersBuilder.park(park);
            this.park = parkParametersBuilder.build();
            return this;
        }

        /**
         * Replaces any BikeParameters, including the one built by tripParameter; null stations are
         * dropped from the JSON by their NON_NULL rule.
         */
        public Builder bike(int speed, JourneyFromTo fromBikeSharingStation, JourneyFromTo toBikeSharingStation) {
            JourneysParametersRequest.BikeParameters.Builder builder = new JourneysParametersRequest.BikeParameters.Builder();
            builder.speed(speed);
            builder.fromBikeSharingStation(fromBikeSharingStation);
            builder.toBikeSharingStation(toBikeSharingStation);
            bike = builder.build();
            return this;
        }

        /**
         * Stored verbatim with no format check, unlike departureDate(Date), which formats through
         * the UTC pattern.
         */
        public Builder departureDateTime(String departureDateTime) {
            this.departureDateTime = departureDateTime;
            return this;
        }

        public Builder arrivalDateTime(String arrivalDateTime) {
            this.arrivalDateTime = arrivalDateTime;
            return this;
        }

        /**
         * Delegates to via(JourneyFromTo), so it appends to the same list.
         */
        public Builder via(String via) {
            return via(new JourneyFromTo(via));
        }
    }

}
