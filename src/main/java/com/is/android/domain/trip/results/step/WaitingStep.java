package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.step.Step;

/**
 * Leg spent waiting (for a connection or a booked vehicle); its duration and the modes around it come from Step.
 * No fields of its own; its parcel layout is exactly that of Step.
 */
public class WaitingStep extends Step {

  public WaitingStep(Parcel source) {
    super(source);
  }

  public WaitingStep() {

  }

  public static final Parcelable.Creator<WaitingStep> CREATOR = new Parcelable.Creator<WaitingStep>() {
    public WaitingStep createFromParcel(Parcel source) {
      return new WaitingStep(source);
    }

    public WaitingStep[] newArray(int size) {
      return new WaitingStep[size];
    }
  };
}
