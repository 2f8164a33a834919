/*
 * Titled latitude/longitude pair with public fields. It can be turned into a GeoPoint and is
 * passed through Android Parcels as the title, then latitude, then longitude.
 */
package fr.nornetor.core.engine;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Represents a waypoint.
 * 
 */
public class Waypoint implements Serializable, Parcelable {

	/**
	 * The waypoint latitude.
	 */
	public double latitude;

	/**
	 * The waypoint longitude.
	 */
	public double longitude;

	/**
	 * The corresponding title
	 */
	public String title;

	public Waypoint() {
		super();
	}

	public Waypoint(String title, double latitude, double longitude) {
		this.title = title;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	/**
	 * @param waypoint
	 *            a waypoint
	 * @return <code>true</code> if the specified waypoint corresponds to this
	 *         one.
	 */
	public boolean hasSameLocation(Waypoint waypoint)
	{
		// Compares the doubles exactly and ignores the title. A null argument throws
		// NullPointerException.
		return waypoint.latitude == this.latitude && waypoint.longitude ==
		this.longitude;
	}
	
	public GeoPoint toGeoPoint()
	{
		// The GeoPoint gets altitude 0 from its two-argument constructor.
		return new GeoPoint(latitude, longitude);
	}

	@Override
	public String toString() {
		// The title is printed under the key type.
		return "Waypoint{" + "type='" + this.title + '\'' +
			", latitude=" + this.latitude +
			", longitude=" + this.longitude +
			'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match Waypoint(Parcel). Parcel.writeString accepts a null title, which
		// reads back as null.
		dest.writeString(this.title);
		dest.writeDouble(this.latitude);
		dest.writeDouble(this.longitude);
	}

	public static final Parcelable.Creator<Waypoint> CREATOR = new Parcelable.Creator<Waypoint>() {
		@Override
		public Waypoint[] newArray(int size) {
			return new Waypoint[size];
		}

		@Override
		public Waypoint createFromParcel(Parcel in) {
			return new Waypoint(in);
		}
	};

	public Waypoint(Parcel in) {
		this.title = in.readString();
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
	}
}
