/*
 * Carries a taxi ride's car duration, wait duration and its TaxiDriver through a Parcel. The
 * constructor reads two ints and then the nested driver, in the same order writeToParcel writes
 * them.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxiRide implements Parcelable {

  private int carDuration;
  private int waitDuration;
  private TaxiDriver driver;

  public TaxiRide(Parcel in) {
    carDuration = in.readInt();
    waitDuration = in.readInt();
    // The TaxiDriver class loader lets the nested object be rebuilt through TaxiDriver.CREATOR. A
    // null driver passed to writeParcelable reads back as null.
    driver = in.readParcelable(TaxiDriver.class.getClassLoader());
  }

  public static final Creator<TaxiRide> CREATOR = new Creator<TaxiRide>() {
    @Override
    public TaxiRide createFromParcel(Parcel in) {
      return new TaxiRide(in);
    }

    @Override
    public TaxiRide[] newArray(int size) {
      return new TaxiRide[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(carDuration);
    dest.writeInt(waitDuration);
    dest.writeParcelable(driver, flags);
  }
}
