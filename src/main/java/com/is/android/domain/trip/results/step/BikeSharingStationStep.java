/*
 * Models a trip step at a bike-sharing station, where the station's access type decides whether
 * the rider takes or leaves a bike. The timeline getters build a title from a localized string
 * filled with the lowercased operator id, use the from point's name as the departure location, and
 * expose the station itself as the timeline stand. A Parcel carries the superclass data followed
 * by the station, and both are read back in the same order.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.calberio.webservice.actions.data.ActionResponse;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.List;

public class BikeSharingStationStep extends Step {

	/**
	 * Public station for this step. The access-type and title methods dereference it without a
	 * null check, so it must be set before they run.
	 */
	public BikeSharingStation bikeSharingStation;
	private StopPoint startPoint;
	private List<ActionResponse> actions;
	private int totalcost;

	public int getTextBikeSharingStation() {
		// An access type of "TO" means the bike is taken here; any other value, null included,
		// gives the leave-bike text.
		if ("TO".equals(bikeSharingStation.getAccessType()))
			return com.calberio.core.R.string.takeBike;
		return com.calberio.core.R.string.leaveBike;
	}

	@Override
	public String getTimelineDepartureLocality() {
		return null;
	}

	@Override
	public String getTimelineDepartureLocation() {
		if(getFrom() != null) {
			return getFrom().getName();
		}
		return null;
	}

	@Override
	public boolean hasTimelineIntermediateSteps() {
		return false;
	}

	@Override
	public String getTimelineIntermediateStepsLabel(Context context) {
		return null;
	}

	@Override
	public Spannable getTimelineTitle() {
		Makeup makeup = Makeup.create();
		// An empty or missing operator id becomes "", so toLowerCase always has a value and the
		// format argument is still filled.
		String operatorId = StringTools.isNotEmpty(bikeSharingStation.getOperatorid()) ? bikeSharingStation.getOperatorid() : "";
		// The string resource chosen by getTextBikeSharingStation takes the lowercased operator id
		// as its format argument. With access type "TO" and operator id "ABC", the takeBike text
		// is formatted with "abc".
		makeup.append(ISApp.getAppContext().getString(getTextBikeSharingStation(), operatorId.toLowerCase()));
		return makeup.apply();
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
	public int getTimelineDurationInSec() {
		return getDuration();
	}

	@Override
	public TimelineStandInterface getStand() {
		// The station serves as the stand, so the timeline can show station details for this step.
		return getBikeSharingStation();
	}

	/**
	 * Uses the same "TO" test as getTextBikeSharingStation: at a pick-up the count label is bikes,
	 * and otherwise it is stands.
	 */
	public int getTextBikeContainerValue() {
		if ("TO".equals(bikeSharingStation.getAccessType()))
			return com.calberio.core.R.string.bikes;
		return com.calberio.core.R.string.stands;
	}

	public int getIdImage() {
		if ("TO".equals(bikeSharingStation.getAccessType()))
			return R.drawable.ic_bikestation_start;
		return R.drawable.ic_bikestation_end;
	}

	/**
	 * Reads in the order writeToParcel writes: the superclass fields first, then the station
	 * through readValue with the station's class loader.
	 */
	public BikeSharingStationStep(Parcel in) {
		super(in);
		bikeSharingStation = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
	}

	public BikeSharingStationStep() {
	}

	public static final Parcelable.Creator<BikeSharingStationStep> CREATOR = new Parcelable.Creator<BikeSharingStationStep>() {
		@Override
		public BikeSharingStationStep createFromParcel(Parcel in)
		{
			return new BikeSharingStationStep(in);
		}

		@Override
		public BikeSharingStationStep[] newArray(int size)
		{
			return new BikeSharingStationStep[size];
		}
	};

	public BikeSharingStation getBikeSharingStation() {
		return bikeSharingStation;
	}

	public void setBikeSharingStation(BikeSharingStation bikeSharingStation) {
		this.bikeSharingStation = bikeSharingStation;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Builds a step for the given station and tags it with the bike-sharing station mode.
	 */
	public BikeSharingStationStep(BikeSharingStation from) {
		super();
		this.bikeSharingStation = from;
		setMode(Modes.BIKESHARINGSTATION);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Must stay after the superclass write so the Parcel constructor finds the station at the
		// same position.
		out.writeValue(bikeSharingStation);
	}

	@Override
	public String toString() {
		return "BikeSharingStationStep{" +
				getInfosAsString() +
				", bikeSharingStation=" + bikeSharingStation +
				'}';
	}

	public StopPoint getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(StopPoint startPoint) {
		this.startPoint = startPoint;
	}

	public List<ActionResponse> getActions() {
		return actions;
	}

	public void setActions(List<ActionResponse> actions) {
		this.actions = actions;
	}

	public int getTotalcost() {
		return totalcost;
	}

	public void setTotalcost(int totalcost) {
		this.totalcost = totalcost;
	}

	/**
	 * Returns the station's operator id as is, whereas the title replaces an empty one with "".
	 */
	@Override public String getStepOperatorId() {
		return bikeSharingStation.getOperatorid();
	}
}
