/*
 * Trip step for a car leg that adds traffic information, a distance string, a cost and actions to
 * the extended step data. The timeline reads the departure city and name from the from point,
 * reports intermediate steps only when indications exist, and gives no title, subtitle or stand.
 * Parceling writes the superclass data, then the traffic text, distance string and cost, and the
 * Parcel constructor reads them back in that order.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class CarStep extends ExtendedInfoStep {

	private String infosTraffic;
	private String strDistance;
	private int trafficSlowdown;
	private int trafficLevelColor;
	private int cost;
	private List<ActionResponse> actions;

	@Override
	public String getTimelineDepartureLocality() {
		// A null from point yields a null locality instead of a NullPointerException; the same
		// guard applies to the location below.
		if(getFrom() != null) {
			return getFrom().getCity();
		}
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
		// True only for a non-null list with at least one indication.
		return getIndications() != null && !getIndications().isEmpty();
	}

	@Override
	public Spannable getTimelineTitle() {
		return null;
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
		return null;
	}

	public CarStep() {
	}

	public void setinfosTraffic(String infostraffic) {
		this.infosTraffic = infostraffic;
	}

	public String getInfosTraffic() {
		return infosTraffic;
	}

	public int getTrafficSlowdown() {
		return trafficSlowdown;
	}

	public void setTrafficSlowdown(int trafficSlowdown) {
		this.trafficSlowdown = trafficSlowdown;
	}

	public int getTrafficLevelColor() {
		return trafficLevelColor;
	}

	public void setTrafficLevelColor(int trafficLevelColor) {
		this.trafficLevelColor = trafficLevelColor;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public List<ActionResponse> getActions() {
		return actions;
	}

	public void setActions(List<ActionResponse> actions) {
		this.actions = actions;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match writeToParcel: traffic text, then distance string, then cost,
	 * all after the superclass data. Reordering one side shifts every later read.
	 */
	public CarStep(Parcel in) {
		super(in);
		infosTraffic = in.readString();
		strDistance = in.readString();
		cost = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(infosTraffic);
		out.writeString(strDistance);
		out.writeInt(cost);
	}



	public static final Parcelable.Creator<CarStep> CREATOR = new Parcelable.Creator<CarStep>() {
		@Override
		public CarStep createFromParcel(Parcel in)
		{
			return new CarStep(in);
		}

		@Override
		public CarStep[] newArray(int size)
		{
			return new CarStep[size];
		}
	};
}
