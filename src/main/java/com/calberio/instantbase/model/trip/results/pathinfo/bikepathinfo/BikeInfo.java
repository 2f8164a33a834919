/*
 * Holds the state of one bike-sharing stop as Gson reads it from JSON: the stop id, network, name,
 * banking and bonus values, bike and stand fields, last update and status. Apart from the network,
 * every value is kept as the raw string received. As a Parcelable it writes the network first and
 * then nine strings in an order that differs from the field declarations, and the Parcel
 * constructor mirrors that write order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeInfo implements Parcelable
{
    @Expose @SerializedName("stoppointid")
    private String stoppointid ;
    @Expose @SerializedName("network")
    private long network ;

    @Expose @SerializedName("name")
    private String name ;
    @Expose @SerializedName("banking")
    private String banking;
    @Expose @SerializedName("bonus")
    private String bonus;
    @Expose @SerializedName("availableBikes")
    private String availableBikes;
    @Expose @SerializedName("lastUpdate")
    private String lastUpdate;
    @Expose @SerializedName("availableBikeStands")
    private String availableBikeStands;
    @Expose @SerializedName("bikeStands")
    private String bikeStands;
    @Expose @SerializedName("status")
    private String status ;


    public BikeInfo() {}

    /**
     * The read order follows writeToParcel, not the field list: network as a long first, then
     * stoppointid through name.
     */
    public BikeInfo(Parcel in) {
        network = in.readLong();
        stoppointid = in.readString();
        banking = in.readString();
        bonus = in.readString();
        status = in.readString();
        bikeStands = in.readString();
        availableBikeStands = in.readString();
        availableBikes = in.readString();
        lastUpdate = in.readString();
        name = in.readString();
    }

    public static final Creator<BikeInfo> CREATOR = new Creator<BikeInfo>() {
        @Override
        public BikeInfo createFromParcel(Parcel in) {
            return new BikeInfo(in);
        }

        @Override
        public BikeInfo[] newArray(int size) {
            return new BikeInfo[size];
        }
    };

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BikeInfo{" +
                "name='" + name + '\'' +
                ", availableBikes='" + availableBikes + '\'' +
                ", bikeStands='" + bikeStands + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(network);
        dest.writeString(stoppointid);
        dest.writeString(banking);
        dest.writeString(bonus);
        dest.writeString(status);
        dest.writeString(bikeStands);
        dest.writeString(availableBikeStands);
        dest.writeString(availableBikes);
        dest.writeString(lastUpdate);
        dest.writeString(name);
    }
}
