/*
 * Carries one booking URL parsed from JSON by Gson, where @Expose marks the field for serialisers
 * limited to exposed fields, and passes it between Android components as a Parcelable.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BookingUrl implements Parcelable {
  @Expose private String url;

  public static final Parcelable.Creator<BookingUrl> CREATOR =
      new Parcelable.Creator<BookingUrl>() {
        public BookingUrl createFromParcel(Parcel in) {
          return new BookingUrl(in);
        }

        public BookingUrl[] newArray(int size) {
          return new BookingUrl[size];
        }
      };

  //<editor-fold desc="Constructor">
  public BookingUrl() {
    //Nothing to do
  }

  /**
   * Reads the single string that writeToParcel writes, so a null url comes back as null.
   */
  public BookingUrl(Parcel in) {
    url = in.readString();
  }

  //</editor-fold>

  //<editor-fold desc="Getters / Setters">
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "BookingUrl{" + "url='" + url + '\'' + '}';
  }

  //</editor-fold>

  //<editor-fold desc="Parcelable">
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(url);
  }
  //</editor-fold>
}
