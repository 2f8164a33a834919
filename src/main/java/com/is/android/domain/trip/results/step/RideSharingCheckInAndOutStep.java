package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.step.Step;

/**
 * Leg where the user meets (check-in) or leaves (check-out) a ride-sharing driver; the mode tells which.
 * No fields of its own; its parcel layout is exactly that of Step.
 */
public class RideSharingCheckInAndOutStep extends Step {

  public RideSharingCheckInAndOutStep(Parcel source) {
    super(source);
  }

  public RideSharingCheckInAndOutStep() {

  }

  public static final Parcelable.Creator<RideSharingCheckInAndOutStep> CREATOR = new Parcelable.Creator<RideSharingCheckInAndOutStep>() {
    public RideSharingCheckInAndOutStep createFromParcel(Parcel source) {
      return new RideSharingCheckInAndOutStep(source);
    }

    public RideSharingCheckInAndOutStep[] newArray(int size) {
      return new RideSharingCheckInAndOutStep[size];
    }
  };
}
