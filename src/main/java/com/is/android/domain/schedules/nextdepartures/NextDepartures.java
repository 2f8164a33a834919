/*
 * Groups the next departures at one stop with line and subnetwork metadata and a timestamp. The
 * group passes between Android components as a Parcelable. The constructor starts with an empty
 * list, which callers fill through getNextdepartures or replace through setNextdepartures.
 * compareTo orders groups by the short line name of each group's first departure, ignoring case.
 */
package com.is.android.domain.schedules.nextdepartures;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Encapsule les departures pour un arrêt donnée
public class NextDepartures implements Comparable<NextDepartures>,Parcelable
{
    // Metadonnées de l'élément
    private String  stopareaid;
    private String  lineid;
    private String  subnetworkname;
    private String  subnetworkid;
    private String  wheelchairBoarding;
    private String  lineTtsName;
    private String  destdisplay;

    private String  timestamp;

    /**
     * The timestamp, this list and the line and stop metadata all go into the parcel.
     */
    private List<NextDeparture> nextdepartures;

    /**
     * Starts with an empty ArrayList, so callers and compareTo see an empty group rather than null
     * until setNextdepartures replaces it.
     */
    public NextDepartures(final String timestamp)
    {
        setTimestamp(timestamp);
        setNextdepartures(new ArrayList<NextDeparture>());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getDestdisplay()
    {
        return destdisplay;
    }

    public String getLineid()
    {
        return lineid;
    }

    public List<NextDeparture> getNextdepartures()
    {
        return nextdepartures;
    }

    public String getStopareaid()
    {
        return stopareaid;
    }

    public String getSubnetworkname()
    {
        return subnetworkname;
    }

    public String getTimestamp()
    {
        return timestamp;
    }

    public String getWheelchairBoarding()
    {
        return wheelchairBoarding;
    }

    public void setDestdisplay(final String destdisplay)
    {
        this.destdisplay = destdisplay;
    }

    public void setLineTtsName(final String lineTtsName)
    {
        this.lineTtsName = lineTtsName;
    }

    public void setLineid(final String lineid)
    {
        this.lineid = lineid;
    }

    /**
     * Stores the given list reference as is. A null list makes compareTo treat the group as empty.
     */
    public void setNextdepartures(final List<NextDeparture> nextdepartures)
    {
        this.nextdepartures = nextdepartures;
    }

    public void setStopareaid(final String stopareaid)
    {
        this.stopareaid = stopareaid;
    }

    public void setSubnetworkid(final String subnetworkid)
    {
        this.subnetworkid = subnetworkid;
    }

    public void setSubnetworkname(final String subnetworkname)
    {
        this.subnetworkname = subnetworkname;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setWheelchairBoarding(final String wheelchairBoarding)
    {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    /**
     * The typed list is written second, so the Parcel constructor must read it right after the
     * timestamp. Reordering either side would misread every field that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.nextdepartures);
        dest.writeString(this.stopareaid);
        dest.writeString(this.lineid);
        dest.writeString(this.subnetworkname);
        dest.writeString(this.subnetworkid);
        dest.writeString(this.wheelchairBoarding);
        dest.writeString(this.lineTtsName);
        dest.writeString(this.destdisplay);
    }

    public NextDepartures(Parcel in)
    {
        this.timestamp = in.readString();
        // Rebuilds each element with NextDeparture.CREATOR, which restores only the fields that
        // NextDeparture writes.
        this.nextdepartures = in.createTypedArrayList(NextDeparture.CREATOR);
        this.stopareaid = in.readString();
        this.lineid = in.readString();
        this.subnetworkname = in.readString();
        this.subnetworkid = in.readString();
        this.wheelchairBoarding = in.readString();
        this.lineTtsName = in.readString();
        this.destdisplay = in.readString();
    }

    public static final Creator<NextDepartures> CREATOR = new Creator<NextDepartures>()
    {
        @Override
        public NextDepartures createFromParcel(Parcel source)
        {
            return new NextDepartures(source);
        }

        @Override
        public NextDepartures[] newArray(int size)
        {
            return new NextDepartures[size];
        }
    };

    @Override
    public int compareTo(final NextDepartures another)
    {
        // Groups with no departures sort after non-empty groups and compare equal to each other.
        final boolean hasDepartures = getNextdepartures() != null && !getNextdepartures().isEmpty();
        final boolean anotherHasDepartures = another.getNextdepartures() != null && !another.getNextdepartures().isEmpty();
        if (hasDepartures && anotherHasDepartures)
        {
            // Only the first departure of each group is compared, so group order depends on the
            // order inside each list.
            final NextDeparture thisDeparture = getNextdepartures().get(0);
            final NextDeparture anotherDeparture = another.getNextdepartures().get(0);
            // Names compare as text, not as numbers. For example, "b12" against "B3" matches b and
            // B ignoring case, then '1' sorts before '3', so the b12 group comes first.
            return thisDeparture.getLinesname().compareToIgnoreCase(anotherDeparture.getLinesname());
        }
        if (hasDepartures)
        {
            return -1;
        }
        if (anotherHasDepartures)
        {
            return 1;
        }
        return 0;
    }


}
