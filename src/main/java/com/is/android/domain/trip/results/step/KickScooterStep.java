/*
 * Trip step for a kick-scooter ride that adds start and end stations, an elevation profile, a
 * first indication and a cost to the extended step data. The timeline shows the departure name
 * from the from point and reports intermediate steps from the inherited indications list; title,
 * subtitle and stand are null. Parceling writes a fixed sequence, with a flag byte before the
 * optional indications list, and the Parcel constructor must read exactly that sequence.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.step.ExtendedInfoStep;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;

import java.util.ArrayList;

public class KickScooterStep extends ExtendedInfoStep {
	/**
	 * The start and end stations use the bike-sharing station type. getDepartureStation and
	 * getArrivalStation read their names without a null check, so both must be set before those
	 * calls.
	 */
	private BikeSharingStation infosStart;
	private BikeSharingStation infosEnd;
	private PathBikeElevation elevation;
	private String firstIndication;
	private int cost;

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
		// Reads the inherited indications field directly: a null or empty list means no
		// intermediate steps.
		return indications != null && !indications.isEmpty();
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

	public KickScooterStep() {
	}

	public BikeSharingStation getBikeInfoStart() {
		return infosStart;
	}

	public void setBikeInfoStart(BikeSharingStation infosStart) {
		this.infosStart = infosStart;
	}

	public void setElevation(PathBikeElevation elevation){
		this.elevation = elevation;
	}

	public PathBikeElevation getElevation(){
		return elevation;
	}

	public BikeSharingStation getBikeInfoEnd() {
		return infosEnd;
	}

	public void setBikeInfoEnd(BikeSharingStation infos) {
		this.infosEnd = infos;
	}

	public int describeContents() {
		return 0;
	}

	public KickScooterStep(Parcel in) {
		super(in);
		firstIndication = in.readString();
		infosStart = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
		infosEnd = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
		elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());
		cost = in.readInt();
		// Flag byte 1 means a list follows, which is read into a new ArrayList. Byte 0 means no
		// list was written, so indications stays null rather than empty.
		if (in.readByte() == 1) {
			indications = new ArrayList<Indication>();
			in.readList(indications, Indication.class.getClassLoader());
		}
		else {
			indications = null;
		}
		// The route projection comes last because writeToParcel writes it last.
		routeProjection = in.createStringArray();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(firstIndication);
		out.writeValue(infosStart);
		out.writeValue(infosEnd);
		out.writeValue(elevation);
		out.writeInt(cost);
		// A null list writes only the byte 0. A list of two indications writes 1 and then the
		// list, so after a round trip null stays distinct from an empty list.
		if (indications == null)
		{
			out.writeByte((byte) 0);
		}
		else
		{
			out.writeByte((byte) 1);
			out.writeList(indications);
		}
		out.writeStringArray(routeProjection);
	}



	public static final Parcelable.Creator<KickScooterStep> CREATOR = new Parcelable.Creator<KickScooterStep>() {
		@Override
		public KickScooterStep createFromParcel(Parcel in)
		{
			return new KickScooterStep(in);
		}

		@Override
		public KickScooterStep[] newArray(int size)
		{
			return new KickScooterStep[size];
		}
	};

	public String getArrivalStation(){
		return infosEnd.getName();
	}

	public String getDepartureStation(){
		return infosStart.getName();

	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setFirstIndication(String firstIndication) {
		this.firstIndication = firstIndication;
	}

	@Override
	public String toString() {
		return "KickScooterStep{" +
			"firstIndication='" + firstIndication + '\'' +
			", indications=" + indications +
			getInfosAsString()+
			'}';
	}
}
