/*
 * ArrayList of LatLng that can travel in a Parcel. writeToParcel writes the whole list, and
 * CREATOR rebuilds it through the Parcel constructor, which reads the items back in the same
 * order.
 */
package com.is.android.components.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;

import java.util.ArrayList;

public class ParcelableArrayListLatLng extends ArrayList<LatLng> implements Parcelable {

  public static final Parcelable.Creator<ParcelableArrayListLatLng> CREATOR = new Parcelable.Creator<ParcelableArrayListLatLng>() {
    public ParcelableArrayListLatLng createFromParcel(Parcel in) {
      return new ParcelableArrayListLatLng(in);
    }

    public ParcelableArrayListLatLng[] newArray(int size) {
      return new ParcelableArrayListLatLng[size];
    }
  };
  private static final long serialVersionUID = -8516873361351845306L;

  public ParcelableArrayListLatLng() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this);
  }

  public ParcelableArrayListLatLng(Parcel in) {
    // This read must mirror writeList in writeToParcel. LatLng's class loader lets the Parcel
    // unmarshal the elements.
    in.readList(this, LatLng.class.getClassLoader());
  }
}
