/*
 * Describes a ride-sharing offer and moves it through a Parcel: driver, origin, optional
 * intermediate stop, destination, outward and return departure windows, price, payment modes, step
 * lists, vehicle and per-day calendars. Only the user has a getter, and Jackson binds it under the
 * "user" key. getDateFormat declares the date strings as "yyyy-MM-dd HH:mm:ss", and the class is
 * marked deprecated.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.payment.PaymentMode;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.user.User;
import com.calberio.instantbase.model.user.Vehicle;
import com.calberio.sdk.tools.DateFormatInterface;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RideSharingAd implements Parcelable, DateFormatInterface {

    public enum Context {
        FULL_DETAILS,
        CONDENSED,
        RESULTS_READ_ONLY,
        RESULTS_READ_ONLY_DETAILS
    }

    private String    id;
    private String    type;
    private int       disabled;
    private User      user;
    private Stop      from;
    private Stop      step;
    private Stop      to;
    private String    triptype;
    private String    outwardmindeparturedate;
    private String    outwardmaxdeparturedate;
    private String    returnmindeparturedate;
    private String    returnmaxdeparturedate;
    private int       distance;
    private int       duration;
    private int       price;
    private String    currency;
    private int       isprivate;
    private String    communityid;
    /**
     * The lists start empty, not null, so a newly built ad can be written with writeList and
     * writeTypedList right away; the Parcel constructor replaces them.
     */
    private List<PaymentMode> paymentmodes    = new ArrayList<>();
    private List<Step> outwardsteps    = new ArrayList<>();
    private List<Step> returnsteps     = new ArrayList<>();
    private String    createdate;
    private String    options;
    private int       avoidtolls;
    private String    comment;
    private Vehicle   vehicle;
    private String    calendar;
    private List<CalendarRideSharingAd> calendars = new ArrayList<>();

	public RideSharingAd() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

    @Override
    public String getDateFormat() {
	    return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Jackson maps the JSON key "user" to this getter.
     */
    @JsonProperty("user")
	public User getUser() {
		return user;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must mirror the Parcel constructor. Payment modes and calendars use writeList,
		// which stores each element with its type, while the steps use writeTypedList, which does
		// not. That is why the reader pairs them with readList plus a class loader and with
		// createTypedArrayList(Step.CREATOR).
		dest.writeString(this.id);
		dest.writeString(this.type);
		dest.writeInt(this.disabled);
		dest.writeParcelable(this.user, flags);
		dest.writeParcelable(this.from, flags);
		dest.writeParcelable(this.step, flags);
		dest.writeParcelable(this.to, flags);
		dest.writeString(this.triptype);
		dest.writeString(this.outwardmindeparturedate);
		dest.writeString(this.outwardmaxdeparturedate);
        dest.writeString(this.returnmindeparturedate);
		dest.writeString(this.returnmaxdeparturedate);
		dest.writeInt(this.distance);
		dest.writeInt(this.duration);
		dest.writeInt(this.price);
		dest.writeString(this.currency);
		dest.writeInt(this.isprivate);
		dest.writeString(this.communityid);
		dest.writeList(this.paymentmodes);
		dest.writeTypedList(this.outwardsteps);
		dest.writeTypedList(this.returnsteps);
		dest.writeString(this.createdate);
		dest.writeString(this.options);
		dest.writeInt(this.avoidtolls);
		dest.writeString(this.comment);
		dest.writeParcelable(this.vehicle, flags);
		dest.writeString(calendar);
		dest.writeList(this.calendars);
	}

	public RideSharingAd(Parcel in) {
		this.id = in.readString();
		this.type = in.readString();
		this.disabled = in.readInt();
		this.user = in.readParcelable(User.class.getClassLoader());
		this.from = in.readParcelable(Stop.class.getClassLoader());
		this.step = in.readParcelable(Stop.class.getClassLoader());
		this.to = in.readParcelable(Stop.class.getClassLoader());
		this.triptype = in.readString();
		this.outwardmindeparturedate = in.readString();
		this.outwardmaxdeparturedate = in.readString();
		this.returnmindeparturedate = in.readString();
		this.returnmaxdeparturedate = in.readString();
		this.distance = in.readInt();
		this.duration = in.readInt();
		this.price = in.readInt();
		this.currency = in.readString();
		this.isprivate = in.readInt();
		this.communityid = in.readString();
		// readList appends to an existing list, so a fresh ArrayList is created first; the class
		// loader lets it resolve the PaymentMode elements.
		this.paymentmodes = new ArrayList<PaymentMode>();
		in.readList(this.paymentmodes, PaymentMode.class.getClassLoader());
		this.outwardsteps = in.createTypedArrayList(Step.CREATOR);
		this.returnsteps = in.createTypedArrayList(Step.CREATOR);
		this.createdate = in.readString();
		this.options = in.readString();
		this.avoidtolls = in.readInt();
		this.comment = in.readString();
		this.vehicle = in.readParcelable(Vehicle.class.getClassLoader());
		this.calendar = in.readString();
		// Same pattern as the payment modes: each calendar entry is rebuilt through
		// CalendarRideSharingAd's CREATOR.
		this.calendars = new ArrayList<CalendarRideSharingAd>();
		in.readList(this.calendars, CalendarRideSharingAd.class.getClassLoader());
	}

	public static final Parcelable.Creator<RideSharingAd> CREATOR = new Parcelable.Creator<RideSharingAd>() {
		@Override
		public RideSharingAd createFromParcel(Parcel source) {
			return new RideSharingAd(source);
		}

		@Override
		public RideSharingAd[] newArray(int size) {
			return new RideSharingAd[size];
		}
	};
}
