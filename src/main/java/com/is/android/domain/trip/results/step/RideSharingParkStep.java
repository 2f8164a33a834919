/*
 * A ride-sharing parking variant of ParkStep with no extra state. Reading and writing a parcel go
 * entirely through ParkStep, and the dedicated CREATOR means an unparceled instance keeps this
 * subtype rather than becoming a plain ParkStep.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingParkStep extends ParkStep {

  public RideSharingParkStep(Parcel source) {
    super(source);
  }

  @SuppressWarnings("unused")
  public RideSharingParkStep() {

  }

  public static final Parcelable.Creator<RideSharingParkStep> CREATOR = new Parcelable.Creator<RideSharingParkStep>() {
    public RideSharingParkStep createFromParcel(Parcel source) {
      return new RideSharingParkStep(source);
    }

    public RideSharingParkStep[] newArray(int size) {
      return new RideSharingParkStep[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

}
