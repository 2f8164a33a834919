/*
 * Holds a timestamp and a list of user journeys, marked with Gson's @Expose, and passes between
 * Android components as a Parcelable. getActiveUserJourneys builds a new list without the journeys
 * whose status is 2 and leaves the stored list unchanged. writeToParcel and the Parcel constructor
 * must keep the same order: the timestamp first, then the typed list rebuilt with
 * UserJourney.CREATOR.
 */
package com.is.android.domain.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;

import java.util.ArrayList;
import java.util.List;

public class UserJourneys implements Parcelable
{
    @Expose
    private String                timestamp;
    /**
     * Starts empty, so getActiveUserJourneys on a fresh instance returns an empty list.
     */
    @Expose
    private List<UserJourney> userjourneys = new ArrayList<>();

    public UserJourneys()
    {
        //Nothing to do
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Return userjourneys whose status is not 2
     */
    public List<UserJourney> getActiveUserJourneys()
    {
        List<UserJourney> userJourneysActive = new ArrayList<>();

        for(UserJourney journey : userjourneys)
        {
            // Every other status value is kept, and the kept journeys stay in their stored order;
            // for example, statuses 0, 2, 1 give a list holding the 0 and 1 journeys.
            if (journey.getStatus() != 2)
            {
                userJourneysActive.add(journey);
            }
        }

        return userJourneysActive;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public List<UserJourney> getUserjourneys()
    {
        return userjourneys;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setUserjourneys(List<UserJourney> userjourneys)
    {
        this.userjourneys = userjourneys;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.userjourneys);
    }

    public UserJourneys(Parcel in)
    {
        this.timestamp = in.readString();
        // Must come after the timestamp read, because parcel values come back in the order they
        // were written.
        this.userjourneys = in.createTypedArrayList(UserJourney.CREATOR);
    }

    public static final Creator<UserJourneys> CREATOR = new Creator<UserJourneys>()
    {
        @Override
        public UserJourneys createFromParcel(Parcel source)
        {
            return new UserJourneys(source);
        }

        @Override
        public UserJourneys[] newArray(int size)
        {
            return new UserJourneys[size];
        }
    };
}
