package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.step.Step;

/**
 * Stop at a via point the user asked for; its duration and the modes before and after it come from Step.
 * No fields of its own; its parcel layout is exactly that of Step.
 */
public class ViaStep extends Step {

  public ViaStep(Parcel source) {
    super(source);
  }

  public ViaStep() {

  }

  public static final Parcelable.Creator<ViaStep> CREATOR = new Parcelable.Creator<ViaStep>() {
    public ViaStep createFromParcel(Parcel source) {
      return new ViaStep(source);
    }

    public ViaStep[] newArray(int size) {
      return new ViaStep[size];
    }
  };
}
