/*
 * Models one ridesharing journey of a user as a Gson and Parcel data object, and derives display
 * text and yes/no decisions from it. The departure and arrival strings are parsed on demand. Most
 * checks (grey, navigation, refund) compare the parsed date with the current time and with the
 * integer status. steps feed getJourney and getJourneyPositions, while requests feed the request
 * queries, and getRequests links each request back to this instance. writeToParcel and the parcel
 * constructor must keep the same field order.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.maps.PolyUtil;
import com.calberio.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.CalendarType;
import com.is.android.sharedextensions.DateKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserJourney implements Parcelable, DateFormatInterface {

    @Expose
    private String id;

    @Expose
    private String journeyid;

    @Expose
    private String ridesharingtype;

    /**
     * islineRideSharingMode tests this for the value 2; the dummy builders set it to 0.
     */
    @Expose
    private int ridesharingmode;

    /**
     * The checks below branch on the values 0 (canCancelJourney), 1 (navigation always possible),
     * and 2 or 3 (grey, no navigation).
     */
    @Expose
    private int status;

    @Expose
    private int completed;

    @Expose
    private User user;

    @Expose
    private Stop from;

    @Expose
    private Stop to;

    /**
     * Kept as text. The date getters below parse only its leading yyyy-MM-dd HH:mm part.
     */
    @Expose
    private String departure;

    @Expose
    private String departureDateTimeIso8601;

    @Expose
    private String arrival;

    @Expose
    private ISPosition position;

    @Expose
    private Vehicle vehicle;

    @Expose
    private int nbJourneys;

    private int price;
    private String currency;

    @Expose
    private Link link;

    /**
     * Starts empty so the loops over requests work on a freshly built instance. The parcel
     * constructor replaces it with the list read from the parcel.
     */
    @Expose
    private List<Request> requests = new ArrayList<>();

    /**
     * Not written to the parcel, so a copy rebuilt from a parcel keeps this empty initial list.
     */
    @Expose
    private List<JourneyStep> steps = new ArrayList<>();

    public UserJourney() {

    }

    /**
     * Builds a sample driver journey whose departure and arrival are the same string, formatted
     * with getDateFormat.
     */
    public static UserJourney dummyOneWayDriver(){
        UserJourney actual = new UserJourney();
        actual.setId("FakeOneWayUjId");
        actual.setJourneyId("FakeJourneyId");
        actual.setRidesharingtype("DRIVER");
        actual.setRidesharingmode(0);
        actual.setStatus(0);
        actual.setCompleted(0);
        actual.setUser(User.dummyUser());
        actual.setFrom(StopPoint.dummyNice());
        actual.setTo(StopPoint.dummyToulon());
        Date today = new Date();
        DateKt.randomize(today);
        actual.setDeparture(DateKt.toString(today, actual.getDateFormat()));
        actual.setArrival(DateKt.toString(today, actual.getDateFormat()));
        return actual;
    }

    /**
     * Builds a sample passenger journey whose arrival is set three hours after its departure.
     */
    public static UserJourney dummyOneWayPassenger(){
        UserJourney actual = new UserJourney();
        actual.setId("FakeOneWayUjId");
        actual.setJourneyId("FakeJourneyId");
        actual.setRidesharingtype("PASSENGER");
        actual.setRidesharingmode(0);
        actual.setStatus(0);
        actual.setCompleted(0);
        actual.setUser(User.dummyUser());
        actual.setFrom(StopPoint.dummyNice());
        actual.setTo(StopPoint.dummyToulon());
        Date today = new Date();
        DateKt.randomize(today);
        actual.setDeparture(DateKt.toString(today, actual.getDateFormat()));
        Date arrival = DateKt.add(today, CalendarType.HOUR_OF_DAY, 3);
        actual.setArrival(DateKt.toString(arrival, actual.getDateFormat()));
        return actual;
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them: the strings and ints
     * first, then user, stops, dates, position, vehicle, requests, nbJourneys and link.
     */
    public UserJourney(Parcel p_in) {
        id = p_in.readString();
        journeyid = p_in.readString();
        ridesharingtype = p_in.readString();
        ridesharingmode = p_in.readInt();
        status = p_in.readInt();
        completed = p_in.readInt();
        user = p_in.readParcelable(User.class.getClassLoader());
        from = p_in.readParcelable(Stop.class.getClassLoader());
        to = p_in.readParcelable(Stop.class.getClassLoader());
        departure = p_in.readString();
        arrival = p_in.readString();
        position = p_in.readParcelable(ISPosition.class.getClassLoader());
        vehicle = p_in.readParcelable(Vehicle.class.getClassLoader());
        requests = p_in.createTypedArrayList(Request.CREATOR);
        nbJourneys = p_in.readInt();
        link = p_in.readParcelable(Link.class.getClassLoader());
    }

    /**
     * Returns a new list with every request whose status is not exactly "CANCELED". It reads the
     * field directly, so unlike getRequests it sets no back-reference.
     */
    public List<Request> getAliveRequests() {
        List<Request> aliveRequest = new ArrayList<>();
        for (Request r : requests) {
            if(!r.getStatus().equals("CANCELED")){
                aliveRequest.add(r);
            }
        }
        return aliveRequest;
    }

    /**
     * Only status 0 allows cancelling.
     */
    public boolean canCancelJourney() {
        return getStatus() == 0;
    }

    public boolean canRefundJourney(){

        // Driver Journeys cannot be refunded
        if( !getRidesharingtype().equals("PASSENGER") ){
            return false;
        }

        // The journey must not be past
        try {
            Date journeyDeparture = getDepartureDate();
            Date now = new Date();

            if(journeyDeparture.after(now)){
                return false;
            }

        } catch (ParseException e) {
            return true;
        }

        // If the user has a request from this journey which was accepted, paid with the wallet and not yet refunded, then the journey can be refunded
        if (getRequests()!=null) {
            for (Request request : getRequests()) {
                if (request.isAccepted() && request.paidWithWallet() && !request.isRefunded()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * For example, a time of 14:05 gives "14h05". The first character is a digit, so uppercasing
     * it leaves the result unchanged.
     */
    private static String getTimeFormatted(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH'h'mm");
        String retValue = sdf.format(date);
        return retValue.substring(0, 1).toUpperCase(Locale.getDefault()) + retValue.substring(1);
    }

    @JsonIgnore
    public Date getArrivalDate() throws ParseException {
        if (arrival == null) {
            throw new ParseException("Void arrival date", 0);
        } else {
            // parse(String) stops after the minutes, so a value written with getDateFormat (with
            // seconds) still parses and its seconds are dropped.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.parse(arrival);
        }
    }

    @JsonIgnore
    public String getArrivalTimeFormatted() {
        try {
            return getTimeFormatted(getArrivalDate());
        } catch (ParseException e) {
            return arrival;
        }
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    public String getDeparture() {
        return departure;
    }

    @JsonIgnore
    public Date getDepartureDate() throws ParseException {
        if (departure == null) {
            throw new ParseException("Void departure date", 0);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.parse(departure);
        }
    }

    public String getDepartureDateTimeIso8601() {
        return departureDateTimeIso8601;
    }

    /**
     * Capitalizes the first character of the human-readable departure time. If parsing fails, it
     * returns the raw departure string.
     */
    public String getDepartureHeader() {
        try {
            Date date = getDepartureDate();
            String departureTime = DateKt.humanReadableTime(date);
            return departureTime.substring(0, 1).toUpperCase(Locale.getDefault()) + departureTime.substring(1);
        } catch (ParseException e) {
            return getDeparture();
        }
    }

    /**
     * When both ends share a city, the city name alone would not tell them apart, so the stop's
     * display name is used instead.
     */
    public String getDisplayFrom() {
        String displayFrom;
        if (sameCity()) {
            displayFrom = getFrom().getDisplayName();
        } else {
            displayFrom = getFromCity();
        }
        return displayFrom;
    }

    public String getDisplayTo() {
        String displayTo;
        if (sameCity()) {
            displayTo = getTo().getDisplayName();
        } else {
            displayTo = getToCity();
        }
        return displayTo;
    }

    public Stop getFrom() {
        return from;
    }

    /**
     * Returns null when from is null, which makes sameCity false.
     */
    public String getFromCity() {
        String fromCity = null;
        if (from != null) {
            fromCity = from.getCityOrName();
        }
        return fromCity;
    }

    public String getId() {
        return id;
    }

    @JsonIgnore
    public Journey getJourney() {
        Journey journey = new Journey();
        List<Path> paths = new ArrayList<>();
        journey.setRealstartdatetime(departure);
        journey.setArrivaldatetime(arrival);
        journey.setTotaldistancewalker((long) 0);
        journey.setTotaltime((long) 0);
        journey.setTotaltimewalker((long) 0);
        for (JourneyStep step : steps) {
            Path path = new Path();
            path.setStart(step.getFrom());
            path.setEnd(step.getTo());
            path.setMode(step.getMode().getMode());
            path.setStartDateTimeIso8601(step.getDeparture());
            path.setArrivalDateTimeIso8601(step.getArrival());
            path.setRouteprojection(step.getEncodedshape());
            path.setPathtime((long) step.getDuration());
            path.setDuration(step.getDuration());
            path.setDistance(step.getDistance());
            path.setWaittime((long) 0);
            path.setPathlength((long) step.getDistance());
            paths.add(path);
            // totaltime sums every step's duration. For example, a walk of 600 plus a ride of 1200
            // gives 1800, while totaltimewalker gets only the 600.
            journey.setTotaltime(journey.getTotaltime() + path.getDuration());
            if (Modes.Companion.fromEnum(path.getMode()).equals(Modes.WALK)) {
                journey.setTotaltimewalker(journey.getTotaltimewalker() + path.getDuration());
            }
        }
        journey.setPaths(paths);
        return journey;
    }

    public String getJourneyId() {
        return journeyid;
    }

    /**
     * Concatenates the decoded polyline of each step in order. Steps with an empty or null shape
     * add nothing, so the list is empty when no step has a shape.
     */
    public List<LatLng> getJourneyPositions() {
        List<LatLng> positions = new ArrayList<>();
        for (JourneyStep step : steps) {
            String encodedShape = step.getEncodedshape();
            if (StringTools.isNotEmpty(encodedShape)) {
                positions.addAll(PolyUtil.decode(encodedShape));
            }
        }
        return positions;
    }

    public Link getLink() {
        return link;
    }

    public String getMonthText() {
        // Formats the departure as month and year ("MMM yyyy"). Unlike getDepartureDate, it parses
        // with the full pattern that includes seconds.
        return DateKt.toString(DateKt.toDateFromFormatOrNull(departure, getDateFormat()), "MMM yyyy");
    }

    public int getNbJourneys() {
        return nbJourneys;
    }

    public ISPosition getPosition() {
        return position;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Sets each request's back-reference to this journey before returning the field itself, not a
     * copy.
     */
    public List<Request> getRequests() {
        for (Request request : requests) {
            request.setUserJourney(this);
        }
        return requests;
    }

    public String getRidesharingtype() {
        return ridesharingtype;
    }

    public int getStatus() {
        return status;
    }

    public List<JourneyStep> getSteps() {
        return steps;
    }

    public Stop getTo() {
        return to;
    }

    public String getToCity() {
        String toCity = null;
        if (to != null) {
            toCity = to.getCityOrName();
        }
        return toCity;
    }

    public User getUser() {
        return user;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * False for a null or empty list. Otherwise true as soon as any request's status is exactly
     * "PENDING".
     */
    public boolean hasPendingRequests() {
        if (requests != null && !requests.isEmpty()) {
            for (Request r : requests) {
                if (r.getStatus().equals("PENDING")) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    private boolean hasPublicTransitStep() {
        for (JourneyStep step : steps) {
            if (step.hasPublicTransitStep()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasRideSharingAdStep() {
        for (JourneyStep step : steps) {
            if (step.isRideSharingAdStep()) {
                return true;
            }
        }
        return false;
    }

    public boolean isJourneyGrey() {
        // Grey when status is 2 or 3, or when the departure comes before one hour from now. For
        // example, a departure in 30 minutes is grey and one in 90 minutes is not. An unparseable
        // departure is not grey.
        Calendar limitDate = Calendar.getInstance();
        limitDate.add(Calendar.HOUR_OF_DAY, 1);
        try {
            return status == 2 || status == 3 || limitDate.getTime().after(getDepartureDate());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Both kinds of step must be present, but they may belong to different steps.
     */
    public boolean isMultimodal() {
        return hasRideSharingAdStep() && hasPublicTransitStep();
    }

    public boolean isNavigationPossible() {

        Calendar limitFutureDate = Calendar.getInstance();
        limitFutureDate.add(Calendar.HOUR, 3);
        Calendar limitPastDate = Calendar.getInstance();
        limitPastDate.add(Calendar.HOUR, -1);
        try {
            if (status == 1) {
                return true;
            } else if (status == 2 || status == 3) {
                return false;
            } else if (getDepartureDate().after(limitPastDate.getTime())
                    && getDepartureDate().before(limitFutureDate.getTime())) {
                // Departure between one hour ago and three hours from now
                return true;
            }
        } catch (ParseException e) {
            // Unparseable departure: no navigation
        }

        return false;
    }

    public boolean islineRideSharingMode() {
        return ridesharingmode == 2;
    }

    public boolean requestsHaveOtherUsers() {

        for (Request request : requests) {

            // The OtherUser object cannot be null
            if( request.getOtherUser() == null ){
                return false;
            }

            // The OtherUser's alias cannot be empty
            if( request.getOtherUser().getAlias().equals("") ){
                return false;
            }

        }

        return true;
    }

    public boolean sameCity() {
        // True only when both cities are non-null and equal; a missing stop on either end gives
        // false.
        boolean result = false;
        String fromCity = getFromCity();
        String toCity = getToCity();
        result = fromCity != null && toCity != null && fromCity.equals(toCity);
        return result;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setFrom(Stop from) {
        this.from = from;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJourneyId(String journeyId) {
        this.journeyid = journeyId;
    }

    public void setRidesharingmode(Integer ridesharingmode) {
        this.ridesharingmode = ridesharingmode;
    }

    public void setRidesharingtype(String ridesharingtype) {
        this.ridesharingtype = ridesharingtype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTo(Stop to) {
        this.to = to;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "RideSharing type : " + ridesharingtype + " RideSharing mode : " + ridesharingmode + " status : " + status + " completed : " + completed + " User : " + (user != null ? user.getAlias() : null);
    }

    public boolean ujDriver() {
        // True only for the exact string "DRIVER".
        return ridesharingtype.equals("DRIVER");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(journeyid);
        dest.writeString(ridesharingtype);
        dest.writeInt(ridesharingmode);
        dest.writeInt(status);
        dest.writeInt(completed);
        dest.writeParcelable(user,0);
        dest.writeParcelable(from,0);
        dest.writeParcelable(to,0);
        dest.writeString(departure);
        dest.writeString(arrival);
        dest.writeParcelable(position,0);
        dest.writeParcelable(vehicle,0);
        dest.writeTypedList(requests);
        dest.writeInt(nbJourneys);
        dest.writeParcelable(link,0);
    }

    public static final Parcelable.Creator<UserJourney> CREATOR
            = new Parcelable.Creator<UserJourney>() {
        public UserJourney createFromParcel(Parcel in) {
            return new UserJourney(in);
        }

        public UserJourney[] newArray(int size) {
            return new UserJourney[size];
        }
    };

}
