/*
 * Models a ride-sharing request between the current user and another user, whose status string
 * drives the state predicates such as accepted, pending, in progress and finished. An instance
 * comes from the no-argument constructor, from another user's UserJourney, or from a Parcel. The
 * payment checks chain: isFree feeds hasPaymentModes, which gates paidWithWallet. Parcel writes
 * and reads share one fixed field order.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.ISPosition;
import com.calberio.instantbase.model.payment.Payment;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.user.User;
import com.is.android.tools.StringTools;
import com.is.android.sharedextensions.DateKt;

public class Request implements Parcelable {

    private String id;
    private String status;
    private Stop from;
    private Stop to;
    private Payment payment;
    private String fromuserjourneyid;
    private String touserjourneyid;
    private String otheruserjourneyid;
    private User otheruser;
    private ISPosition otheruserposition;
    private boolean hasrated;
    private boolean otheruserhasrated;
    private boolean createdbyme;
    private Detour fromdetour;
    private Detour todetour;
    private String departuredatetime;

    private UserJourney userJourney;

    public Request() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns "" when no departure time is set; otherwise it parses the ISO 8601 string and
     * formats it with HH'h'mm, where the quoted h is literal, so a departure at 08:05 becomes
     * "08h05".
     */
    public String getDepartureDateTimeFormatted() {
        if (StringTools.isEmpty(departuredatetime)) {
            return "";
        }
        else {
            return DateKt.toString(DateKt.toDateFromIso8601Full(departuredatetime), "HH'h'mm");
        }
    }

    public Stop getFrom() {
        return from;
    }

    public String getFromuserjourneyid() {
        return fromuserjourneyid;
    }

    public String getId() {
        return id;
    }

    /**
     * Falls back to whatever User.emptyUser() supplies when no other user was set, instead of
     * returning the raw null field.
     */
    public User getOtherUser() {
        return otheruser != null? otheruser : User.emptyUser();
    }

    public String getOtheruserjourneyid() {
        return otheruserjourneyid;
    }

    public ISPosition getOtheruserposition() {
        return otheruserposition;
    }

    public Payment getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }

    public Stop getTo() {
        return to;
    }

    public Detour getTodetour() {
        return todetour;
    }

    public String getTouserjourneyid() {
        return touserjourneyid;
    }

    public boolean hasBeenRated() {
        return hasrated;
    }

    /**
     * True only when a payment with a payment mode exists and the ride is not free; a price of 0
     * makes isFree true and this false even when a mode is set.
     */
    public boolean hasPaymentModes() {
        return getPayment() != null && getPayment().getPaymentmode() != null && !isFree();
    }

    /**
     * Accepted covers ACCEPTED and every pick-up stage; status must be non-null because equals is
     * called on the field.
     */
    public boolean isAccepted() {
        return status.equals("ACCEPTED") ||
                status.equals("DRIVER_PICKED_UP") ||
                status.equals("PASSENGER_PICKED_UP") ||
                status.equals("BOTH_PICKED_UP");
    }

    public boolean isCreatedbyme() {
        return createdbyme;
    }

    /**
     * Free means a payment exists whose price is zero or below; with no payment at all the result
     * is false, not true.
     */
    public boolean isFree() {
        return getPayment() != null && getPayment().getPrice() <= 0;
    }

    public boolean isPending() {
        return status.equals("PENDING");
    }

    /**
     * Unlike isFree, this does not check for null, so payment must be set before calling.
     */
    public boolean isRefunded(){
        return payment.isRefunded();
    }

    /**
     * The constant comes first in equals, so a null status counts as not finished rather than
     * throwing.
     */
    public boolean notFinished() {
        return !"COMPLETED".equals(status);
    }

    /**
     * hasPaymentModes is checked first, so a free ride or a missing payment returns false before
     * the payment itself is asked.
     */
    public boolean paidWithWallet(){
        return hasPaymentModes() && getPayment().paidWithWallet();
    }

    /**
     * This user must answer only when the status is PENDING or DYNAMIC and the other side created
     * the request; status must be non-null.
     */
    public boolean requestMustBeAnswered() {
        return (getStatus().equals("PENDING") || getStatus().equals("DYNAMIC")) && !createdbyme;
    }

    /**
     * Uses the same pick-up stages as isAccepted without ACCEPTED itself, so every in-progress
     * request is also accepted, but not the reverse.
     */
    public boolean rideIsInProgress() {
        return status.equals("BOTH_PICKED_UP") ||
                status.equals("DRIVER_PICKED_UP") ||
                status.equals("PASSENGER_PICKED_UP");
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public void setUserJourney(UserJourney userJourney) {
        this.userJourney = userJourney;
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write matches the Parcel constructor field for field; booleans go out as a single
        // byte, 1 or 0, and come back as byte != 0.
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeParcelable(this.from, flags);
        dest.writeParcelable(this.to, flags);
        dest.writeParcelable(this.payment, flags);
        dest.writeString(this.fromuserjourneyid);
        dest.writeString(this.touserjourneyid);
        dest.writeString(this.otheruserjourneyid);
        dest.writeParcelable(this.otheruser, flags);
        dest.writeParcelable(this.otheruserposition, flags);
        dest.writeByte(this.hasrated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.otheruserhasrated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.createdbyme ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.fromdetour, flags);
        dest.writeParcelable(this.todetour, flags);
        dest.writeString(this.departuredatetime);
        dest.writeParcelable(this.userJourney, flags);
    }

    /**
     * Builds a request from another user's journey. The id, stops, user, position and departure
     * time are copied, and a new Payment carries only the journey's price and currency.
     * createdbyme is false, so requestMustBeAnswered holds for a PENDING or DYNAMIC status. The
     * journey ids and detours stay null.
     */
    public Request(UserJourney userJourney, String status) {
        this.id = userJourney.getId();
        this.status = status;
        this.from = userJourney.getFrom();
        this.to = userJourney.getTo();
        Payment payment = new Payment();
        payment.setPrice(userJourney.getPrice());
        payment.setCurrency(userJourney.getCurrency());
        this.payment = payment;
        this.createdbyme = false;
        this.otheruser = userJourney.getUser();
        this.otheruserposition = userJourney.getPosition();
        this.departuredatetime = userJourney.getDepartureDateTimeIso8601();
        this.userJourney = userJourney;
    }

    /**
     * Each nested object is read with the class loader of its declared field type, in the same
     * order writeToParcel used.
     */
    public Request(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.from = in.readParcelable(Stop.class.getClassLoader());
        this.to = in.readParcelable(Stop.class.getClassLoader());
        this.payment = in.readParcelable(Payment.class.getClassLoader());
        this.fromuserjourneyid = in.readString();
        this.touserjourneyid = in.readString();
        this.otheruserjourneyid = in.readString();
        this.otheruser = in.readParcelable(User.class.getClassLoader());
        this.otheruserposition = in.readParcelable(ISPosition.class.getClassLoader());
        this.hasrated = in.readByte() != 0;
        this.otheruserhasrated = in.readByte() != 0;
        this.createdbyme = in.readByte() != 0;
        this.fromdetour = in.readParcelable(Detour.class.getClassLoader());
        this.todetour = in.readParcelable(Detour.class.getClassLoader());
        this.departuredatetime = in.readString();
        this.userJourney = in.readParcelable(UserJourney.class.getClassLoader());
    }

    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
