/*
 * Holds one flight's status record as a Place, with flat string fields plus destination, origin
 * and shared-flight lists that Gson fills through the @Expose fields or that an Android Parcel
 * restores. writeToParcel and the Parcel constructor move the same fields in the same order after
 * the Place part, so the two must change together. getDate turns the departure date and time
 * strings, or failing that the arrival ones, into a Calendar, and getResumeDate formats that
 * Calendar for display. getState maps the raw state string onto FlightState, and getIdFlight and
 * getPositionId build the same airport-and-movement key.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.Destination;
import com.calberio.instantbase.model.Place;
import com.calberio.sdk.tools.DateFormatInterface;
import com.is.android.tools.date.DateTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Flight extends Place implements DateFormatInterface {
    /**
     * Returned by getDateFormat; getDate joins a date string and a time string with one space, so
     * together they must match a four-digit year, month and day followed by 24-hour hours and
     * minutes.
     */
    private static final String FLIGHT_DATE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Starts empty so a flight built by the no-argument constructor returns a non-null list;
     * setDestinations and the Parcel constructor can still store null here.
     */
    @Expose
    private List<Destination> destinations = new ArrayList<>();
    @Expose
    private List<Destination> origins = new ArrayList<>();
    @Expose
    private List<Object> sharedflights = new ArrayList<>();
    @Expose
    private String operatorid;
    @Expose
    private String airportid;
    @Expose
    private String movementid;
    @Expose
    private String airlineid;
    @Expose
    private String airlinename;
    @Expose
    private String airlinenum;
    @Expose
    private String flightstate;// FlightState
    @Expose
    private String airlineflight;
    @Expose
    private String flightstatemessfr;
    @Expose
    private String flightstatemessen;
    @Expose
    private String flightinfomessfr;
    @Expose
    private String flightinfomessen;
    @Expose
    private String departuredate;
    @Expose
    private String departuretime;
    @Expose
    private String arrivaldate;
    @Expose
    private String arrivaltime;
    @Expose
    private String arrivalrealtime;
    @Expose
    private String departurerealtime;
    @Expose
    private String plane;
    @Expose
    private int planecapacity;
    @Expose
    private String checkindet;
    @Expose
    private String checkin;
    @Expose
    private String checkout;
    @Expose
    private String luggagebelt;
    @Expose
    private String luggagemessfr;
    @Expose
    private String luggagemessen;
    @Expose
    private String checkinmessfr;
    @Expose
    private String checkinmessen;
    @Expose
    private String boardinggate;
    @Expose
    private String boardingmessfr;
    @Expose
    private String boardingmessen;

    private int mData;
    /**
     * Like mData, only the Parcel constructor assigns it; getDate builds a fresh Calendar from the
     * date strings instead of reading this field.
     */
    private Calendar date;

    /**
     * Copies the flight fields one by one; date, mData and all Place state are not
     * copied.
     */
    public Flight(Flight flight) {
        this.operatorid = flight.operatorid;
        this.airportid = flight.airportid;
        this.movementid = flight.movementid;
        this.airlineid = flight.airlineid;
        this.airlinename = flight.airlinename;
        this.airlinenum = flight.airlinenum;
        this.flightstate = flight.flightstate;
        this.airlineflight = flight.airlineflight;
        this.flightstatemessfr = flight.flightstatemessfr;
        this.flightstatemessen = flight.flightstatemessen;
        this.flightinfomessfr = flight.flightinfomessfr;
        this.flightinfomessen = flight.flightinfomessen;
        this.departuredate = flight.departuredate;
        this.departuretime = flight.departuretime;
        this.arrivaldate = flight.arrivaldate;
        this.arrivaltime = flight.arrivaltime;
        this.arrivalrealtime = flight.arrivalrealtime;
        this.departurerealtime = flight.departurerealtime;
        this.plane = flight.plane;
        this.planecapacity = flight.planecapacity;
        this.checkindet = flight.checkindet;
        this.checkin = flight.checkin;
        this.checkout = flight.checkout;
        this.luggagebelt = flight.luggagebelt;
        this.luggagemessfr = flight.luggagemessfr;
        this.luggagemessen = flight.luggagemessen;
        this.checkinmessfr = flight.checkinmessfr;
        this.checkinmessen = flight.checkinmessen;
        this.boardinggate = flight.boardinggate;
        this.boardingmessfr = flight.boardingmessfr;
        this.boardingmessen = flight.boardingmessen;

        // Each list gets a fresh ArrayList, so adding to or removing from the copy's list leaves
        // the source's list unchanged, though both hold the same element objects; a null or empty
        // source list yields an empty list.
        this.destinations = new ArrayList<>();
        if (flight.destinations != null && !flight.destinations.isEmpty()) {
            this.destinations.addAll(flight.destinations);
        }
        this.origins = new ArrayList<>();
        if (flight.origins != null && !flight.origins.isEmpty()) {
            this.origins.addAll(flight.origins);
        }
        this.sharedflights = new ArrayList<>();
        if (flight.sharedflights != null && !flight.sharedflights.isEmpty()) {
            this.sharedflights.addAll(flight.sharedflights);
        }
    }

    /**
     * Leaves every string field null, planecapacity zero and the three lists empty until Gson or
     * the setters fill them.
     */
    public Flight() {

    }


    /**
     * Reads back what writeToParcel wrote, in exactly the same order after Place's own fields;
     * reading one field out of turn would shift every later value into the wrong field.
     */
    public Flight(Parcel in) {
        super(in);
        operatorid = in.readString();
        airportid = in.readString();
        movementid = in.readString();
        airlineid = in.readString();
        airlinename = in.readString();
        airlinenum = in.readString();
        flightstate = in.readString();
        airlineflight = in.readString();
        flightstatemessfr = in.readString();
        flightstatemessen = in.readString();
        flightinfomessfr = in.readString();
        flightinfomessen = in.readString();
        departuredate = in.readString();
        departuretime = in.readString();
        arrivaldate = in.readString();
        arrivaltime = in.readString();
        arrivalrealtime = in.readString();
        departurerealtime = in.readString();
        plane = in.readString();
        planecapacity = in.readInt();
        checkindet = in.readString();
        checkin = in.readString();
        checkout = in.readString();
        luggagebelt = in.readString();
        luggagemessfr = in.readString();
        luggagemessen = in.readString();
        checkinmessfr = in.readString();
        checkinmessen = in.readString();
        boardinggate = in.readString();
        boardingmessfr = in.readString();
        boardingmessen = in.readString();
        destinations = in.createTypedArrayList(Destination.CREATOR);
        origins = in.createTypedArrayList(Destination.CREATOR);
        // readList fills an existing list rather than returning one, so an empty list is created
        // first.
        sharedflights = new ArrayList<>();
        in.readList(sharedflights, List.class.getClassLoader());
        // The Calendar travels as a Serializable; a null date written by writeToParcel reads back
        // as null.
        date = (Calendar) in.readSerializable();
        mData = in.readInt();
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild Flight objects
     * and arrays of them.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getAirlineflight() {
        return airlineflight;
    }

    public String getAirlineid() {
        return airlineid;
    }

    public String getAirlinename() {
        return airlinename;
    }

    public String getAirlinenum() {
        return airlinenum;
    }

    public String getAirportid() {
        return airportid;
    }

    public String getArrivaldate() {
        return arrivaldate;
    }

    public String getArrivalrealtime() {
        return arrivalrealtime;
    }

    public String getArrivaltime() {
        return arrivaltime;
    }

    public String getBoardinggate() {
        return boardinggate;
    }

    public String getBoardingmessen() {
        return boardingmessen;
    }

    public String getBoardingmessfr() {
        return boardingmessfr;
    }

    public String getCheckin() {
        return checkin;
    }

    public String getCheckindet() {
        return checkindet;
    }

    public String getCheckinmessen() {
        return checkinmessen;
    }

    public String getCheckinmessfr() {
        return checkinmessfr;
    }

    public String getCheckout() {
        return checkout;
    }

    /**
     * Uses the departure pair when departuredate is non-null and non-empty, otherwise the arrival
     * pair under the same test; when both dates are missing the Calendar keeps the current time
     * from Calendar.getInstance. The date and time are joined with a space and handed to DateTools
     * together with this flight as the DateFormatInterface, whose getDateFormat returns
     * FLIGHT_DATE_FORMAT.
     */
    public Calendar getDate() {
        Calendar c = Calendar.getInstance();
        if (this.departuredate != null && !this.departuredate.equals("")) {
            c.setTime(DateTools.getDate(this.departuredate + " " + this.departuretime, this));
        } else if (this.arrivaldate != null && !this.arrivaldate.equals("")) {
            c.setTime(DateTools.getDate(this.arrivaldate + " " + this.arrivaltime, this));
        }
        return c;
    }

    @Override
    public String getDateFormat() {
        return FLIGHT_DATE_FORMAT;
    }

    public String getDeparturedate() {
        return departuredate;
    }

    public String getDeparturerealtime() {
        return departurerealtime;
    }

    public String getDeparturetime() {
        return departuretime;
    }

    public List<Destination> getDestinations() {
        return destinations;
    }

    public String getFlightinfomessen() {
        return flightinfomessen;
    }

    public String getFlightinfomessfr() {
        return flightinfomessfr;
    }

    public String getFlightstate() {
        return flightstate;
    }

    public String getFlightstatemessen() {
        return flightstatemessen;
    }

    public String getFlightstatemessfr() {
        return flightstatemessfr;
    }

    /**
     * Joins airportid and movementid with a vertical bar, so airport A and movement 42 give A|42;
     * string concatenation turns a null part into the text null. getPositionId builds the
     * identical key.
     */
    public String getIdFlight() {
        return airportid + "|" + movementid;
    }

    public String getLuggagebelt() {
        return luggagebelt;
    }

    public String getLuggagemessen() {
        return luggagemessen;
    }

    public String getLuggagemessfr() {
        return luggagemessfr;
    }

    public String getMovementid() {
        return movementid;
    }

    /**
     * Place callers asking for a name get the airlineflight string.
     */
    @Override
    public String getName() {
        return getAirlineflight();
    }


    public String getOperatorid() {
        return operatorid;
    }

    public List<Destination> getOrigins() {
        return origins;
    }

    public String getPlane() {
        return plane;
    }

    public int getPlanecapacity() {
        return planecapacity;
    }


    @Override
    public String getPositionId() {
        return airportid + "|" + movementid;
    }

    /**
     * Formats the getDate result with the French locale as two-digit day, slash, two-digit month,
     * a space and 24-hour hours:minutes, so the year is not shown.
     */
    public String getResumeDate() {
        Calendar c = getDate();
        return new SimpleDateFormat("dd/MM HH:mm", Locale.FRANCE).format(c.getTime());
    }

    public List<Object> getSharedflights() {
        return sharedflights;
    }

    /**
     * Matches flightstate against FlightState constant names exactly through valueOf; null or
     * empty gives NONE, and any other text that names no constant makes valueOf throw
     * IllegalArgumentException.
     */
    public FlightState getState() {
        if (flightstate != null && !flightstate.isEmpty()) {
            return FlightState.valueOf(flightstate);
        }
        return FlightState.NONE;
    }

    public int getmData() {
        return mData;
    }

    public void setAirlineflight(String airlineflight) {
        this.airlineflight = airlineflight;
    }

    public void setAirlineid(String airlineid) {
        this.airlineid = airlineid;
    }

    public void setAirlinename(String airlinename) {
        this.airlinename = airlinename;
    }

    public void setAirlinenum(String airlinenum) {
        this.airlinenum = airlinenum;
    }

    public void setAirportid(String airportid) {
        this.airportid = airportid;
    }

    public void setBoardinggate(String boardinggate) {
        this.boardinggate = boardinggate;
    }

    public void setBoardingmessen(String boardingmessen) {
        this.boardingmessen = boardingmessen;
    }

    public void setBoardingmessfr(String boardingmessfr) {
        this.boardingmessfr = boardingmessfr;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public void setCheckindet(String checkindet) {
        this.checkindet = checkindet;
    }

    public void setCheckinmessen(String checkinmessen) {
        this.checkinmessen = checkinmessen;
    }

    public void setCheckinmessfr(String checkinmessfr) {
        this.checkinmessfr = checkinmessfr;
    }

    public void setDeparturedate(String departuredate) {
        this.departuredate = departuredate;
    }

    public void setDeparturerealtime(String departurerealtime) {
        this.departurerealtime = departurerealtime;
    }

    public void setDeparturetime(String departuretime) {
        this.departuretime = departuretime;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getDestinations.
     */
    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }

    public void setFlightinfomessen(String flightinfomessen) {
        this.flightinfomessen = flightinfomessen;
    }

    public void setFlightinfomessfr(String flightinfomessfr) {
        this.flightinfomessfr = flightinfomessfr;
    }


    public void setFlightstate(String flightstate) {
        this.flightstate = flightstate;
    }

    public void setFlightstatemessen(String flightstatemessen) {
        this.flightstatemessen = flightstatemessen;
    }

    public void setFlightstatemessfr(String flightstatemessfr) {
        this.flightstatemessfr = flightstatemessfr;
    }

    public void setMovementid(String movementid) {
        this.movementid = movementid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public void setPlane(String plane) {
        this.plane = plane;
    }

    public void setPlanecapacity(int planecapacity) {
        this.planecapacity = planecapacity;
    }

    /**
     * Also stored by reference; its elements must still be values Parcel.writeList can marshal for
     * writeToParcel to succeed.
     */
    public void setSharedflights(List<Object> sharedflights) {
        this.sharedflights = sharedflights;
    }

    /**
     * Writes Place's fields through super first, then every flight field in the order the Parcel
     * constructor reads them, with date next to last as a Serializable and mData last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorid);
        dest.writeString(airportid);
        dest.writeString(movementid);
        dest.writeString(airlineid);
        dest.writeString(airlinename);
        dest.writeString(airlinenum);
        dest.writeString(flightstate);
        dest.writeString(airlineflight);
        dest.writeString(flightstatemessfr);
        dest.writeString(flightstatemessen);
        dest.writeString(flightinfomessfr);
        dest.writeString(flightinfomessen);
        dest.writeString(departuredate);
        dest.writeString(departuretime);
        dest.writeString(arrivaldate);
        dest.writeString(arrivaltime);
        dest.writeString(arrivalrealtime);
        dest.writeString(departurerealtime);
        dest.writeString(plane);
        dest.writeInt(planecapacity);
        dest.writeString(checkindet);
        dest.writeString(checkin);
        dest.writeString(checkout);
        dest.writeString(luggagebelt);
        dest.writeString(luggagemessfr);
        dest.writeString(luggagemessen);
        dest.writeString(checkinmessfr);
        dest.writeString(checkinmessen);
        dest.writeString(boardinggate);
        dest.writeString(boardingmessfr);
        dest.writeString(boardingmessen);
        // writeTypedList records a null list as a length of -1, which createTypedArrayList reads
        // back as null.
        dest.writeTypedList(destinations);
        dest.writeTypedList(origins);
        dest.writeList(sharedflights);
        dest.writeSerializable(date);
        dest.writeInt(mData);
    }

}
