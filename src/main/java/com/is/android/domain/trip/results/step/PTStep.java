/*
 * Models a public transport leg of a trip result on top of the shared Step base, and feeds the
 * trip timeline through the overridden getTimeline methods. Data arrives either through the
 * setters, two of which are mapped to JSON keys by Jackson annotations, or through the Parcel
 * constructor. That constructor must read fields in exactly the order writeToParcel writes them,
 * after the base class has handled its own part. The line supplies the display colour and most of
 * the timeline title, and the stop list drives the intermediate-step count and label. Actions and
 * the departure stop area coordinates live only in memory and are not written to the parcel.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.instantbase.model.SubNetwork;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.line.LineMobilityfacility;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.sdk.tools.Makeup;
import com.calberio.webservice.actions.data.ActionResponse;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.Collections;
import java.util.List;

public class PTStep extends Step {

    /**
     * Route geometry as strings; hasProjection treats null and a zero-length array alike as no
     * projection.
     */
    private String[] routeProjection;
    private String vehiclejourneyid;
    private String direction;
    private List<ActionResponse> actions;
    private Line line;
    private String destinationDisplay;
    private String departureStation;
    private String departureStopAreaId;
    private String arrivalStation;
    private String arrivalStopAreaId;
    /**
     * Intermediate stops of the leg; it may be null, and getSteps hides that behind an empty list.
     */
    private List<Stop> steps;
    private boolean isPmr;
    private String name;

    /**
     * Read by hasDisruptions, which treats both null and an empty list as no disruptions.
     */
    private List<Disruption> disruptions;

    private LineMobilityfacility lineMobilityfacility;

    @SuppressWarnings("unused")
    public PTStep(Parcel source) {
        // The base Step fields are read first, then this class's fields in the same sequence
        // writeToParcel writes them; reordering either side shifts every later value onto the
        // wrong field.
        super(source);
        this.line = source.readParcelable(Line.class.getClassLoader());
        this.departureStation = source.readString();
        this.departureStopAreaId = source.readString();
        this.arrivalStation = source.readString();
        this.arrivalStopAreaId = source.readString();
        // Stop's class loader is passed so that the elements written with writeList can be rebuilt
        // as Stop objects.
        this.steps = source.readArrayList(Stop.class.getClassLoader());
        this.vehiclejourneyid = source.readString();
        this.direction = source.readString();
        // The flag comes back from a single byte: any non-zero value is true, matching the 1 or 0
        // written in writeToParcel.
        this.isPmr = source.readByte() != 0;
        this.destinationDisplay = source.readString();
        this.routeProjection = source.createStringArray();
        this.name = source.readString();
        this.disruptions = source.readArrayList(Disruption.class.getClassLoader());
        this.lineMobilityfacility = source.readParcelable(LineMobilityfacility.class.getClassLoader());
    }

    @SuppressWarnings("unused")
    public PTStep() {

    }

    /**
     * Android uses this creator to rebuild a PTStep from a parcel and to allocate typed arrays; it
     * only delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PTStep> CREATOR = new Parcelable.Creator<PTStep>() {
        public PTStep createFromParcel(Parcel source) {
            return new PTStep(source);
        }

        public PTStep[] newArray(int size) {
            return new PTStep[size];
        }
    };

    public List<ActionResponse> getActions() {
        return actions;
    }

    public String getArrivalStation() {
        return arrivalStation;
    }

    public String getArrivalStopAreaId() {
        return arrivalStopAreaId;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getDepartureStopAreaId() {
        return departureStopAreaId;
    }

    private Double departureStopAreaLat;

    @SuppressWarnings("unused")
    public Double getDepartureStopAreaLat() {
        return departureStopAreaLat;
    }

    @SuppressWarnings("unused")
    public void setDepartureStopAreaLat(Double departureStopAreaLat) {
        this.departureStopAreaLat = departureStopAreaLat;
    }

    private Double departureStopAreaLon;

    @SuppressWarnings("unused")
    public Double getDepartureStopAreaLon() {
        return departureStopAreaLon;
    }

    @SuppressWarnings("unused")
    public void setDepartureStopAreaLon(Double departureStopAreaLon) {
        this.departureStopAreaLon = departureStopAreaLon;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }

    public String getDirection() {
        return direction;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public Line getLine() {
        return line;
    }

    public int getLineColorToDisplay() {
        // Turns the line's colour string into a colour int, so line must be set before this is
        // called. A value without a leading hash gets one, so "FF0000" becomes "#FF0000" and
        // parses to red. An empty value, or one that Color.parseColor rejects such as "zz", falls
        // back to black.
        String colour = line.getColoururl();

        if (!TextUtils.isEmpty(colour)) {
            String correctHtmlColor = colour.startsWith("#") ? colour : "#" + colour;

            try {
                return Color.parseColor(correctHtmlColor);
            } catch (IllegalArgumentException iae) {
                return Color.BLACK;
            }
        }

        return Color.BLACK;
    }

    public String getName() {
        return name;
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    public List<Stop> getSteps() {
        // Never returns null: a missing stop list becomes an immutable empty list, so callers can
        // iterate without checks but must not add to the result.
        return steps == null ? Collections.emptyList() : steps;
    }

    public String getVehiclejourneyid() {
        return vehiclejourneyid;
    }

    public boolean hasDisruptions() {
        return disruptions != null && !disruptions.isEmpty();
    }

    public boolean hasProjection() {
        return routeProjection != null && routeProjection.length > 0;
    }

    @Override
    public TimelineStandInterface getStand() {
        // A transit leg has no stand to show on the timeline, so this returns null.
        return null;
    }

    @Override
    public String getTimelineDepartureLocation() {
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // True only when at least one intermediate stop is present, because getSteps already maps
        // null to an empty list.
        return getSteps() != null && !getSteps().isEmpty();
    }

    /**
     * @return Total number of stops + 1 (final step).
     */
    public int getStepsCountForTimeline() {
        // With three stops the loop leaves count at 3 and the final step makes it 4; a null list
        // skips the loop and gives 1.
        int count = 0;

        if (steps != null) {
            for (@SuppressWarnings("unused") Stop s : steps) {
                count += 1;
            }
        }

        //Final step.
        count += 1;

        return count;
    }

    @Override
    public String getTimelineIntermediateStepsLabel(Context context) {
        int stepCount = getStepsCountForTimeline();

        String label = null;
        // A count above 1 selects the plural resource and inserts the count, so four counted steps
        // show 4. A count of exactly 1, which happens only when there are no stops, shows the
        // single next-stop string instead.
        if (stepCount > 1) {
            label = context.getResources().getQuantityString(com.calberio.core.R.plurals.roadmap_itinerary_label_bus_station, stepCount, stepCount);
        } else {
            label = context.getResources().getString(com.calberio.core.R.string.road_map_next_stop);
        }

        return label;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        // Facilities are rendered as text by StringTools only when a facility object has been set;
        // otherwise the timeline gets null.
        return lineMobilityfacility != null ? (StringTools.getFacilitiesAsText(lineMobilityfacility, true)) : null;
    }

    @Override
    public CharSequence getTimelineTitle() {

        // Builds the title from pieces, each skipped when empty: the capitalised mode name, the
        // sub-network name, the line long name, then " - " and the step name. For example, mode
        // bus, sub-network "Express", line name "12" and name "North" give "Bus Express 12 -
        // North".
        final Makeup title = Makeup.create();
        // getModeName gives a string resource id for the step mode, or null. In the null case the
        // title starts with the sub-network or line name and keeps its leading space.
        final Integer mode = ModesKt.getModeName(getMode());

        if (mode != null) {
            title.append(StringTools.capitalizeFirstLetter(ISApp.getAppContext().getString(mode)).toString());
        }

        // Requires line to be set, because its sub-network and long name are read without a check.
        final SubNetwork subNetwork = line.getSubNetwork();
        if (subNetwork != null) {
            final String subnetworkName = subNetwork.getName();
            if (!StringTools.isEmpty(subnetworkName)) {
                title.append(" " + subnetworkName);
            }
        }
        if (!StringTools.isEmpty(line.getLname())) {
            title.append(" " + line.getLname());
        }

        if (!StringTools.isEmpty(getName())) {
            // The colour call is chained right after the name part is appended, and it takes the
            // grey value from the app context's resources.
            title.append(" - " + getName()).color(ISApp.getAppContext().getResources().getColor(R.color.grey_roadmap));
        }

        return title.apply();
    }

    @Override
    public CharSequence getTimelineSubtitle() {
        return getDestinationDisplay();
    }

    @Override
    public String getTimelineDepartureLocality() {
        return getFrom() != null ? getFrom().getCity() : null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    public boolean isPmr() {
        return isPmr;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public void setArrivalStation(String arrivalStation) {
        this.arrivalStation = arrivalStation;
    }

    public void setArrivalStopAreaId(String arrivalStopAreaId) {
        this.arrivalStopAreaId = arrivalStopAreaId;
    }

    public void setDepartureStation(String departureStation) {
        this.departureStation = departureStation;
    }

    public void setDepartureStopAreaId(String departureStopAreaId) {
        this.departureStopAreaId = departureStopAreaId;
    }

    public void setDestinationDisplay(String destinationDisplay) {
        this.destinationDisplay = destinationDisplay;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPmr(boolean pmr) {
        isPmr = pmr;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public void setSteps(List<Stop> steps) {
        this.steps = steps;
    }

    public void setVehiclejourneyid(String vehiclejourneyid) {
        this.vehiclejourneyid = vehiclejourneyid;
    }

    @Override
    public String toString() {
        return "PTStep{" +
                "lineId='" + line.getId() + '\'' +
                ", lineSname='" + line.getSname() + '\'' +
                ", destinationDisplay='" + destinationDisplay + '\'' +
                ", departureStation='" + departureStation + '\'' +
                ", arrivalStation='" + arrivalStation + '\'' +
                ", steps=" + steps +
                ", disruptions=" + disruptions +
                getInfosAsString() +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base Step part is written first, then this class's fields in the order the Parcel
        // constructor reads them. Actions and the departure coordinates are not included, so they
        // are not restored after a parcel round trip.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.line, flags);
        dest.writeString(this.departureStation);
        dest.writeString(this.departureStopAreaId);
        dest.writeString(this.arrivalStation);
        dest.writeString(this.arrivalStopAreaId);
        dest.writeList(this.steps);
        dest.writeString(this.vehiclejourneyid);
        dest.writeString(this.direction);
        // The boolean travels as one byte, 1 or 0.
        dest.writeByte(this.isPmr ? (byte) 1 : (byte) 0);
        dest.writeString(this.destinationDisplay);
        dest.writeStringArray(this.routeProjection);
        dest.writeString(this.name);
        dest.writeList(this.disruptions);
        dest.writeParcelable(this.lineMobilityfacility, flags);
    }

    public LineMobilityfacility getLineMobilityfacility() {
        return lineMobilityfacility;
    }

    public void setLineMobilityfacility(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

    /**
     * Jackson routes the JSON key "mobilityFacilities" here, while the key "mobilityfacility"
     * reaches the same field through setMobilityFacilitiesOld. Whichever key a payload carries
     * fills lineMobilityfacility, and if both appear, the setter applied last wins.
     */
    @JsonProperty("mobilityFacilities")
    @SuppressWarnings("unused")
    public void setMobilityFacilities(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }


    @JsonProperty("mobilityfacility")
    @SuppressWarnings("unused")
    public void setMobilityFacilitiesOld(LineMobilityfacility lineMobilityfacility) {
        this.lineMobilityfacility = lineMobilityfacility;
    }

}
