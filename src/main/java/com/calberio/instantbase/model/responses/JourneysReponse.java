/*
 * Holds the result of a journey search: origin and destination stops, the journeys found with
 * their count, error details and neighbouring dates. Gson fills it from JSON, and from and to also
 * carry matching Jackson names. newJourney wraps a single journey. setJourneys keeps journeycount
 * equal to the list size, and setJourneyType pushes the type down into every journey currently
 * held. isValid decides whether the result can be used. The Parcel form carries timestamp, counts,
 * error fields, both lists, journeyType and the two dates, but not from, to or journeysId, so
 * those are null after a round trip.
 */
package com.calberio.instantbase.model.responses;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.responses.error.ErrorResponse;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.instantbase.model.trip.Journey;

import java.util.ArrayList;
import java.util.List;

public class JourneysReponse implements Parcelable {

    @JsonProperty("from")
    @SerializedName("from")
    private StopPoint from;

    @JsonProperty("to")
    @SerializedName("to")
    private StopPoint to;

    /**
     * Starts as an empty list, so a freshly built object has non-null journeys. setJourneys(null)
     * or a parcel written with a null list can still make it null.
     */
    @SerializedName("journeys")
    private List<Journey> journeys = new ArrayList<>();

    @SerializedName("journeycount")
    private Long journeycount;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("errorcode")
    private Long errorcode;

    @SerializedName("journeys_id")
    private String journeysId;

    @SerializedName("errormessagefr")
    private String errormessagefr;

    @SerializedName("errors")
    private List<ErrorResponse> errors = new ArrayList<>();

    @SerializedName("journeyType")
    private int journeyType;

    @SerializedName("previousArrivalDate")
    private String previousArrivalDate;

    @SerializedName("nextStartDate")
    private String nextStartDate;

    public JourneysReponse() {
    }

    /**
     * Builds a result holding one journey. setJourneys recomputes journeycount from the list size,
     * so the count ends at 1 either way.
     */
    public static JourneysReponse newJourney(Journey journey) {
        JourneysReponse mainJourney = new JourneysReponse();
        List<Journey> journeys = new ArrayList<>();
        journeys.add(journey);

        mainJourney.setJourneycount(1l);
        mainJourney.setJourneys(journeys);

        return mainJourney;
    }

    public String getErrormessagefr() {
        return errormessagefr;
    }

    public StopPoint getFrom() {
        return from;
    }

    public Long getJourneycount() {
        return journeycount;
    }

    public List<Journey> getJourneys() {
        return journeys;
    }

    public String getJourneysId() {
        return journeysId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public StopPoint getTo() {
        return to;
    }

    /**
     * Valid only when the French error message is null or empty and the count is present and above
     * zero. For example, message "" with count 2 is valid, while count 0 or a null count is
     * invalid. The null check runs before the comparison so that a null Long is never unboxed.
     */
    public boolean isValid() {
        return TextUtils.isEmpty(getErrormessagefr()) && getJourneycount() != null && getJourneycount() > 0;
    }

    /**
     * Only journeys in the list at call time get the type. A list passed to setJourneys later
     * keeps whatever type its journeys already had.
     */
    public void setJourneyType(int type) {
        journeyType = type;

        if (journeys != null) {
            for (Journey journey :
                    journeys) {

                journey.setJourneyType(type);
            }
        }
    }

    public void setJourneycount(Long journeycount) {
        this.journeycount = journeycount;
    }

    public void setJourneys(List<Journey> journeys) {
        this.journeys = journeys;
        // The count follows the list: a null list gives 0 and a list of 3 journeys gives 3,
        // replacing any earlier value.
        journeycount = (long) (journeys == null ? 0 : journeys.size());
    }

    /**
     * Mirrors writeToParcel field by field. A flag byte of 0 before each nullable Long marks null,
     * and a flag of 0x01 before each list marks a list that is present.
     */
    public JourneysReponse(Parcel in) {
        timestamp = in.readString();
        if (in.readByte() == 0) {
            journeycount = null;
        } else {
            journeycount = in.readLong();
        }
        if (in.readByte() == 0) {
            errorcode = null;
        } else {
            errorcode = in.readLong();
        }
        errormessagefr = in.readString();
        if (in.readByte() == 0x01) {
            // readList appends the parceled elements into this new list, using Journey's class
            // loader to resolve their classes.
            journeys = new ArrayList();
            in.readList(journeys, Journey.class.getClassLoader());
        } else {
            journeys = null;
        }
        if (in.readByte() == 0x01) {
            errors = new ArrayList<>();
            in.readList(errors, ErrorResponse.class.getClassLoader());
        } else {
            errors = null;
        }

        journeyType = in.readInt();
        previousArrivalDate = in.readString();
        nextStartDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        // Writes a presence byte first, so the reader knows whether a long value follows.
        if (journeycount == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(journeycount);
        }
        if (errorcode == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(errorcode);
        }
        dest.writeString(errormessagefr);
        // The flag byte lets a null list survive the round trip as null instead of turning into an
        // empty list.
        if (journeys == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(journeys);
        }
        if (errors == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(errors);
        }
        dest.writeInt(journeyType);
        dest.writeString(previousArrivalDate);
        dest.writeString(nextStartDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JourneysReponse> CREATOR = new Creator<JourneysReponse>() {
        @Override
        public JourneysReponse createFromParcel(Parcel in) {
            return new JourneysReponse(in);
        }

        @Override
        public JourneysReponse[] newArray(int size) {
            return new JourneysReponse[size];
        }
    };

}
