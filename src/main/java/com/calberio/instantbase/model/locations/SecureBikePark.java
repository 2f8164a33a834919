/*
 * Secure bike park model built on Stop, holding an operator id, counts of secure and covered
 * stands, a subscription flag, a link and action responses. It can also carry a nested
 * SecureBikePark under the secureBikePark key, which JSON mapping fills and getSecureBikePark
 * exposes. Parceling writes the Stop fields through super, then id, operatorId, the two stand
 * counts, subscription and link. The private Parcel constructor reads them in that order, so
 * outside code rebuilds instances from a Parcel only through CREATOR.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.webservice.actions.data.ActionResponse;

import java.util.List;

public class SecureBikePark extends Stop {

    @SerializedName("secureBikePark")
    @JsonProperty("secureBikePark")
    private SecureBikePark secureBikePark;

    private String link;

    private String operatorId;

    private int secureBikeStands;

    private int coveredBikeStands;

    private boolean subscription;

    private List<ActionResponse> actions;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public int getCoveredBikeStands() {
        return coveredBikeStands;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public SecureBikePark getSecureBikePark() {
        return secureBikePark;
    }

    public int getSecureBikeStands() {
        return secureBikeStands;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.operatorId);
        dest.writeInt(this.secureBikeStands);
        dest.writeInt(this.coveredBikeStands);
        // subscription travels as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.subscription ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
    }

    public SecureBikePark() {
    }

    private SecureBikePark(Parcel in) {
        super(in);
        // id is read again right after super(in), matching the writeString(this.id) that follows
        // super in writeToParcel, so both sides stay aligned.
        this.id = in.readString();
        this.operatorId = in.readString();
        this.secureBikeStands = in.readInt();
        this.coveredBikeStands = in.readInt();
        this.subscription = in.readByte() != 0;
        this.link = in.readString();

    }

    public static final Creator<SecureBikePark> CREATOR = new Creator<SecureBikePark>() {
        @Override
        public SecureBikePark createFromParcel(Parcel source) {
            return new SecureBikePark(source);
        }

        @Override
        public SecureBikePark[] newArray(int size) {
            return new SecureBikePark[size];
        }
    };
}
