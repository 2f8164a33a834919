/*
 * Holds a taxi driver's name, city, association and phone number so Android can pass it between
 * components as a Parcel. The Parcel constructor reads the four strings in exactly the order
 * writeToParcel writes them.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;

public class TaxiDriver implements Parcelable {

  private String name;
  private String city;
  private String association;
  private String phoneNumber;

  public TaxiDriver() {
  }

  /**
   * Reads name, phoneNumber, city, then association. This differs from the field declaration
   * order, and it must keep matching writeToParcel or values land in the wrong fields.
   */
  public TaxiDriver(Parcel in) {
    name = in.readString();
    phoneNumber = in.readString();
    city = in.readString();
    association = in.readString();
  }

  public static final Creator<TaxiDriver> CREATOR = new Creator<TaxiDriver>() {
    @Override
    public TaxiDriver createFromParcel(Parcel in) {
      return new TaxiDriver(in);
    }

    @Override
    public TaxiDriver[] newArray(int size) {
      return new TaxiDriver[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(phoneNumber);
    dest.writeString(city);
    dest.writeString(association);
  }
}
