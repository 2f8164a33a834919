/*
 * Holds one fare segment of a journey: a start stop, an end stop, an optional ticket and an
 * unavailable flag, read by Gson from exposed fields and carried between components as a
 * Parcelable.
 */
package com.calberio.instantbase.model.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.Ticket;

public class JourneyFareInformation implements Parcelable {

    @Expose
    @SerializedName("start")
    private Stop start;

    @Expose
    @SerializedName("end")
    private Stop end;

    /**
     * Has no SerializedName, so Gson reads it from the JSON key named like the field.
     */
    @Expose
    private boolean unavailable;

    @Expose
    @SerializedName("ticket")
    private Ticket ticket;


    public Stop getEnd() {
        return end;
    }

    public Stop getStart() {
        return start;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    @Override
    public String toString() {
        return "JourneyFareInformation{" +
                "start=" + start +
                ", end=" + end +
                ", ticket=" + ticket +
                '}';
    }

    /*
    * Implementation for Parcelable
    * */
    public static final Creator<JourneyFareInformation> CREATOR = new Creator<JourneyFareInformation>() {
        @Override
        public JourneyFareInformation createFromParcel(Parcel in) {
            return new JourneyFareInformation(in);
        }

        @Override
        public JourneyFareInformation[] newArray(int size) {
            return new JourneyFareInformation[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes start, end and ticket as nested parcelables; the Parcel constructor must read them in
     * this same order with matching class loaders.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeParcelable(ticket, flags);
    }

    public JourneyFareInformation() {
    }

    public JourneyFareInformation(Parcel in) {
        start = in.readParcelable(Stop.class.getClassLoader());
        end = in.readParcelable(Stop.class.getClassLoader());
        ticket = in.readParcelable(Ticket.class.getClassLoader());
    }
}
