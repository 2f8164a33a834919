/*
 * Holds three strings (mode, shape and origin) and carries them across Android Parcels.
 * writeToParcel writes them in that order, and the parcel constructor reads them back in the same
 * order. CREATOR wraps that constructor so the platform can rebuild single instances and arrays.
 * The no-argument constructor and the setters build an instance by hand.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.os.Parcel;
import android.os.Parcelable;

public class NextDeparturesWalkToPath implements Parcelable {

	private String mode;
	private String shape;
	private String origin;

	public NextDeparturesWalkToPath() {

	}

	/**
	 * Reads mode, shape and origin in exactly the writeToParcel order; reordering either side
	 * would silently swap the values.
	 */
	public NextDeparturesWalkToPath(Parcel in) {
		mode = in.readString();
		shape = in.readString();
		origin = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getMode() {
		return mode;
	}

	public String getOrigin() {
		return origin;
	}

	public String getShape() {
		return shape;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setShape(String shape) {
		this.shape = shape;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mode);
		dest.writeString(shape);
		dest.writeString(origin);

	}

	public static final Parcelable.Creator<NextDeparturesWalkToPath> CREATOR = new Parcelable.Creator<NextDeparturesWalkToPath>() {
		@Override
		public NextDeparturesWalkToPath createFromParcel(Parcel in) {
			return new NextDeparturesWalkToPath(in);
		}

		@Override
		public NextDeparturesWalkToPath[] newArray(int size) {
			return new NextDeparturesWalkToPath[size];
		}
	};
}
