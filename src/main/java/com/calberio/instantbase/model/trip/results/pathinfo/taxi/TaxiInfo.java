package com.calberio.instantbase.model.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Taxi part of a path: the shortest and longest times and the rides offered.
 */
public class TaxiInfo implements Parcelable {

  private int minTime;
  private int maxTime;
  private List<TaxiRide> rides;

  public TaxiInfo() {
  }

  /**
   * Reads the fields in the order writeToParcel writes them: minTime, maxTime, rides.
   */
  public TaxiInfo(Parcel in) {
    minTime = in.readInt();
    maxTime = in.readInt();
    rides = in.createTypedArrayList(TaxiRide.CREATOR);
  }

  public static final Creator<TaxiInfo> CREATOR = new Creator<TaxiInfo>() {
    @Override
    public TaxiInfo createFromParcel(Parcel in) {
      return new TaxiInfo(in);
    }

    @Override
    public TaxiInfo[] newArray(int size) {
      return new TaxiInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(minTime);
    dest.writeInt(maxTime);
    dest.writeTypedList(rides);
  }
}
