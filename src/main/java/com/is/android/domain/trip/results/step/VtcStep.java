/*
 * Models a Vtc leg of a trip on top of Step, holding its VtcInfo, cost, route projection,
 * indications and actions. The timeline gets the departure name and city from the base step's
 * origin, plus the duration, and treats any indications as intermediate steps. Stand, title,
 * subtitle and facilities are null. Indications, route projection, VtcInfo and cost go into the
 * parcel after the base part, while actions stay in memory only.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.vtc.VtcInfo;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class VtcStep extends Step {

    private String[] routeProjection;
    private VtcInfo vtcInfo;
    private int cost;
    private List<Indication> indications;
    private List<ActionResponse> actions;

    public VtcStep(Parcel source) {
        super(source);
        // Indications are rebuilt through Indication.CREATOR as a typed list, so they must be
        // written with writeTypedList; the remaining reads follow the writeToParcel order.
        indications = source.createTypedArrayList(Indication.CREATOR);
        routeProjection = source.createStringArray();
        vtcInfo = source.readParcelable(VtcInfo.class.getClassLoader());
        cost = source.readInt();
    }

    @SuppressWarnings("unused")
    public VtcStep() {

    }

    public static final Parcelable.Creator<VtcStep> CREATOR = new Parcelable.Creator<VtcStep>() {
        public VtcStep createFromParcel(Parcel source) {
            return new VtcStep(source);
        }

        public VtcStep[] newArray(int size) {
            return new VtcStep[size];
        }
    };

    public List<ActionResponse> getActions() {
        return actions;
    }

    public int getCost() {
        return cost;
    }

    public List<Indication> getIndications() {
        return indications;
    }

    @Override
    public String[] getRouteProjection() {
        return routeProjection;
    }

    @Override
    public TimelineStandInterface getStand() {
        // A Vtc leg has no stand on the timeline.
        return null;
    }

    @Override
    public String getTimelineDepartureLocation() {
        // The departure name and city below both come from the base step's origin, and are null
        // when it is absent.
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
    public String getTimelineDepartureLocality() {
        return (getFrom() != null ? getFrom().getCity() : null);
    }

    @Override
    public Spannable getTimelineTitle() {
        return null;
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    public VtcInfo getVtcInfo() {
        return vtcInfo;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        // True only when at least one indication is present; both null and an empty list give
        // false.
        return getIndications() != null && !getIndications().isEmpty();
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setIndications(List<Indication> indications) {
        this.indications = indications;
    }

    public void setRouteProjection(String[] routeProjection) {
        this.routeProjection = routeProjection;
    }

    public void setVtcInfo(VtcInfo vtcInfo) {
        this.vtcInfo = vtcInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same order the Parcel constructor reads: the typed indication list, the
        // projection array, the VtcInfo parcelable, then cost.
        dest.writeTypedList(indications);
        dest.writeStringArray(routeProjection);
        dest.writeParcelable(vtcInfo, flags);
        dest.writeInt(cost);
    }

}
