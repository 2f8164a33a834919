/*
 * Trip step at a kick-scooter station, holding the station plus a start point, actions and a total
 * cost. The station is the timeline stand, its access type picks the count label, and the
 * departure location comes from the from point's name. Title, subtitle and locality are null.
 * Parceling carries the superclass data followed by the station, read back in the same order.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.core.R;
import com.calberio.instantbase.model.locations.kickscooterstation.KickScooterStation;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Poi;
import com.calberio.model.core.data.transport.Transport;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class KickScooterStationStep extends Step {

	/**
	 * Public field read directly by getTextKickScooterContainerValue, which dereferences it, so it
	 * must be set before that call.
	 */
	public KickScooterStation kickScooterStation;
	private StopPoint startPoint;
	private List<ActionResponse> actions;
	private int totalcost;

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
		return getKickScooterStation();
	}

	public int getTextKickScooterContainerValue() {
		// Access type "TO" labels the count as kick scooters. Any other value, null included,
		// labels it as stands.
		if ("TO".equals(kickScooterStation.getAccessType()))
			return R.string.roadmap_kick_scooter_station_kick_scooters;
		return R.string.stands;
	}

	public KickScooterStationStep(Parcel in) {
		super(in);
		// Reads the station after the superclass fields, matching the order used in writeToParcel.
		kickScooterStation = (KickScooterStation) in.readValue(KickScooterStation.class.getClassLoader());
	}

	public KickScooterStationStep() {
	}

	public static final Parcelable.Creator<KickScooterStationStep> CREATOR = new Parcelable.Creator<KickScooterStationStep>() {
		@Override
		public KickScooterStationStep createFromParcel(Parcel in)
		{
			return new KickScooterStationStep(in);
		}

		@Override
		public KickScooterStationStep[] newArray(int size)
		{
			return new KickScooterStationStep[size];
		}
	};

	public KickScooterStation getKickScooterStation() {
		return kickScooterStation;
	}

	public void setKickScooterStation(KickScooterStation kickScooterStation) {
		this.kickScooterStation = kickScooterStation;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Builds a step for the given station and marks it with a point-of-interest transport of the
	 * kick-scooter station kind, rather than setting a mode.
	 */
	public KickScooterStationStep(KickScooterStation from) {
		super();
		this.kickScooterStation = from;
		setTransport(new Transport.Poi(Poi.KICKSCOOTERSTATION));
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Written after the superclass data so the Parcel constructor finds the station at the
		// same position.
		out.writeValue(kickScooterStation);
	}

	@Override
	public String toString() {
		return "KickScooterStationStep{" +
				getInfosAsString() +
				", kickScooterStation=" + kickScooterStation +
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

}
