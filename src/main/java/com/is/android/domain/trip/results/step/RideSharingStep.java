/*
 * Models a ride-sharing leg on top of Step, holding the user journey, ad, operator, seats, cost
 * and actions set through setters. For the timeline it supplies only the departure name and city
 * from the base step's origin, plus the duration; stand, title, subtitle and facilities are null.
 * Its parcel form carries only four of its own fields after the base Step part: traffic info,
 * distance text, cost and seat availability. The journey, ad, operator, seats, route projection
 * and actions are therefore not restored after a parcel round trip.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class RideSharingStep extends Step {

    private String[] routeProjection;
    private UserJourney userJourney;
    private RideSharingAd rideSharingAd;
    private String ridesharingOperator;
    private int availableSeats;

    private String infosTraffic;

    private String strDistance;

    private int cost;

    private List<ActionResponse> actions;

    /**
     * Indique si une place est disponible.
     */
    private boolean placesAvailability;

    /**
     * Backs both getOperatorId and the overridden setOperatorId, and is separate from
     * ridesharingOperator.
     */
    private String operatorid;

    private String origin;

    public RideSharingStep(Parcel source) {
        // Must read in the order writeToParcel writes: traffic info, distance text, cost, then the
        // availability byte.
        super(source);
        this.infosTraffic = source.readString();
        this.strDistance = source.readString();
        this.cost = source.readInt();
        // Any non-zero byte means a place is available, matching the 1 or 0 written below.
        this.placesAvailability = source.readByte() != 0;
    }

    @SuppressWarnings("unused")
    public RideSharingStep() {

    }

    public static final Parcelable.Creator<RideSharingStep> CREATOR = new Parcelable.Creator<RideSharingStep>() {
        public RideSharingStep createFromParcel(Parcel source) {
            return new RideSharingStep(source);
        }

        public RideSharingStep[] newArray(int size) {
            return new RideSharingStep[size];
        }
    };

    public List<ActionResponse> getActions() {
        return actions;
    }

    public int getAvailableSeats() {
        return availableSeats;
    }

    public int getCost() {
        return cost;
    }

    @SuppressWarnings("unused")
    public String getInfosTraffic() {
        return infosTraffic;
    }

    public String getOperatorId() {
        return operatorid;
    }

    public RideSharingAd getRideSharingAd() {
        return rideSharingAd;
    }

    public String getRidesharingOperator() {
        return ridesharingOperator;
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    @Override
    public TimelineStandInterface getStand() {
        // A ride-sharing leg has no stand on the timeline.
        return null;
    }

    @Override
    public String getTimelineDepartureLocation() {
        // The departure name comes from the base step's origin, and is null when there is none.
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public String getTimelineSubtitle() {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }

    @Override
    public Spannable getTimelineTitle() {
        return null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        // The city comes from the same origin as the departure name, with the same null fallback.
        return (getFrom() != null ? getFrom().getCity() : null);
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    public boolean isPlacesAvailability() {
        return placesAvailability;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public void setAvailableSeats(int availableSeats) {
        this.availableSeats = availableSeats;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    @Override
    public void setOperatorId(String operatorId) {
        operatorid = operatorId;
    }

    public void setPlacesAvailability(boolean placesAvailability) {
        this.placesAvailability = placesAvailability;
    }

    public void setRideSharingAd(RideSharingAd rideSharingAd) {
        this.rideSharingAd = rideSharingAd;
    }

    public void setRidesharingOperator(String ridesharingOperator) {
        this.ridesharingOperator = ridesharingOperator;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public void setUserJourney(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public void setinfosTraffic(String infosTraffic) {
        this.infosTraffic = infosTraffic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // After the base part, the fields are written in the exact order the Parcel constructor
        // reads them, and the boolean travels as a single byte.
        super.writeToParcel(dest, flags);
        dest.writeString(this.infosTraffic);
        dest.writeString(this.strDistance);
        dest.writeInt(this.cost);
        dest.writeByte(this.placesAvailability ? (byte) 1 : (byte) 0);
    }

}
