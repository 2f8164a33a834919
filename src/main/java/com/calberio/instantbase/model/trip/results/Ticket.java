/*
 * Holds one fare ticket from the trip results, filled from JSON through the Gson annotations and
 * passed between Android components as a Parcelable. Only name, cost, the transit-pass flag and
 * currency travel through a parcel, in that order on both sides, so otherFareOffers and actions
 * come back null after unparceling.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

/**
 * Describes a fare ticket.
 */
public class Ticket implements Parcelable {

    /**
     * Ticket fare cost.
     */
    @Expose
    @SerializedName("cost")
    private int cost;

    /**
     * The name related to this fare.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Indicates if this ticket is a transit pass.
     */
    @Expose
    @SerializedName("isTransitPass")
    private boolean isTransitPass;

    /**
     * Currency that goes with cost; it is parceled but not included in toString.
     */
    @Expose
    @SerializedName("currency")
    private String currency;

    @SerializedName("otherFareOffers")
    private List<String> otherFareOffers;


    @SerializedName("actions")
    private List<ActionResponse> actions;


    public Ticket() {}

    /**
     * Reads in the same order writeToParcel writes; the transit-pass flag arrives as an int, and
     * only 1 counts as true.
     */
    public Ticket(final Parcel in) {

        name = in.readString();
        cost = in.readInt();
        isTransitPass = in.readInt() == 1;
        currency = in.readString();
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(final Parcel in) {
            return new Ticket(in);
        }

        @Override
        public Ticket[] newArray(final int size) {
            return new Ticket[size];
        }
    };

    public List<ActionResponse> getActions() {
        return actions;
    }

    public int getCost() {
        return cost;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public List<String> getOtherFareOffers() {
        return otherFareOffers;
    }

    public boolean isTransitPass() {
        return isTransitPass;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shows name, cost and the transit-pass flag only.
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Ticket{");
        sb.append("name='").append(name).append('\'');
        sb.append(", cost=").append(cost);
        sb.append(", isTransitPass=").append(isTransitPass);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeInt(cost);
        // Encodes the boolean as 1 or 0 to match the int check in the parcel constructor.
        dest.writeInt(isTransitPass ? 1 : 0);
        dest.writeString(currency);
    }
}
