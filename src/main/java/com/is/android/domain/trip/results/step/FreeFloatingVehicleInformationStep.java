/*
 * Trip step for a free-floating vehicle, built around a vehicle-information object that also
 * serves as the timeline stand. The timeline title is the lowercased operator id alone, and the
 * departure location comes from the from point's name. Parceling writes the superclass data
 * followed by the vehicle information, which the Parcel constructor reads back in the same order.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.sdk.tools.Makeup;
import com.is.android.tools.StringTools;

public class FreeFloatingVehicleInformationStep extends Step {

	/**
	 * Public field read directly by getTimelineTitle, which dereferences it without a null check,
	 * so it must be set before the title is built.
	 */
	public FreeFloatingVehicleInformation freeFloatingVehicleInformation;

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
		// A missing or empty operator id falls back to "" before lowercasing. An id of "XYZ"
		// becomes "xyz" in the title.
		String operatorId = StringTools.isNotEmpty(freeFloatingVehicleInformation.getOperatorId()) ? freeFloatingVehicleInformation.getOperatorId() : "";
		makeup.append(operatorId.toLowerCase());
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
		return getFreeFloatingVehicleInformation();
	}

	public FreeFloatingVehicleInformationStep(Parcel in) {
		super(in);
		// Reads the vehicle information with its class loader after the superclass fields,
		// mirroring writeToParcel.
		freeFloatingVehicleInformation = (FreeFloatingVehicleInformation) in.readValue(FreeFloatingVehicleInformation.class.getClassLoader());
	}

	public FreeFloatingVehicleInformationStep() {
	}

	public static final Parcelable.Creator<FreeFloatingVehicleInformationStep> CREATOR = new Parcelable.Creator<FreeFloatingVehicleInformationStep>() {
		@Override
		public FreeFloatingVehicleInformationStep createFromParcel(Parcel in) {
			return new FreeFloatingVehicleInformationStep(in);
		}

		@Override
		public FreeFloatingVehicleInformationStep[] newArray(int size) {
			return new FreeFloatingVehicleInformationStep[size];
		}
	};

	public FreeFloatingVehicleInformation getFreeFloatingVehicleInformation() {
		return freeFloatingVehicleInformation;
	}

	public void setFreeFloatingVehicleInformation(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
		this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Builds a step for the given vehicle and tags it with the free-floating vehicle mode.
	 */
	public FreeFloatingVehicleInformationStep(FreeFloatingVehicleInformation freeFloatingVehicleInformation) {
		super();
		this.freeFloatingVehicleInformation = freeFloatingVehicleInformation;
		setMode(Modes.FREEFLOATINGVEHICLEINFORMATION);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(freeFloatingVehicleInformation);
	}

	@Override
	public String toString() {
		// Only the superclass info string appears here; the vehicle information itself is not
		// included.
		return "FreeFloatingVehicleInformationStep{" +
				getInfosAsString() +
				'}';
	}
}
