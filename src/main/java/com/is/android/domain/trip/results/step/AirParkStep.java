/*
 * A ParkStep for airport car parks. The no-argument constructor only sets the mode to
 * Modes.AIRPARK, and the info and minute fields are filled afterwards through setters. Unlike the
 * other air steps, timetocheck and timetosecurity stay as raw int minutes instead of formatted
 * text.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;
import com.calberio.model.core.data.transport.Modes;

import java.util.ArrayList;

public class AirParkStep extends ParkStep {

    public static final Parcelable.Creator<AirParkStep> CREATOR = new Parcelable.Creator<AirParkStep>() {
        @Override
        public AirParkStep createFromParcel(Parcel source) {
            return new AirParkStep(source);
        }

        @Override
        public AirParkStep[] newArray(int size) {
            return new AirParkStep[size];
        }
    };
    private String generalinfo ;
    private String priceinfo ;
    /**
     * Written as a typed list and rebuilt with Airpark.CREATOR; a null list comes back as null.
     */
    private ArrayList<Airpark> nearParks;
    private int timetocheck ;
    private int timetosecurity ;

    public AirParkStep() {
        super();
        // The mode is set after super(), so it replaces whatever mode the ParkStep constructor may
        // have chosen.
        setMode(Modes.AIRPARK);
    }

    public String getGeneralinfo() {
        return generalinfo;
    }

    public void setGeneralinfo(String generalinfo) {
        this.generalinfo = generalinfo;
    }

    public String getPriceinfo() {
        return priceinfo;
    }

    public void setPriceinfo(String priceinfo) {
        this.priceinfo = priceinfo;
    }

    public int getTimetocheck() {
        return timetocheck;
    }

    public void setTimetocheck(int timetocheck) {
        this.timetocheck = timetocheck;
    }

    public int getTimetosecurity() {
        return timetosecurity;
    }

    public void setTimetosecurity(int timetosecurity) {
        this.timetosecurity = timetosecurity;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ParkStep fields go first, and AirParkStep(Parcel) reads them through super(in)
        // before these fields. The five fields below must keep this order, with the list last.
        super.writeToParcel(dest, flags);
        dest.writeString(this.generalinfo);
        dest.writeString(this.priceinfo);
        dest.writeInt(this.timetocheck);
        dest.writeInt(this.timetosecurity);
        dest.writeTypedList(this.nearParks);
    }

    /**
     * Mirrors writeToParcel: two strings, two ints, then the typed list.
     */
    public AirParkStep(Parcel in) {
        super(in);
        this.generalinfo = in.readString();
        this.priceinfo = in.readString();
        this.timetocheck = in.readInt();
        this.timetosecurity = in.readInt();
        this.nearParks = in.createTypedArrayList(Airpark.CREATOR);
    }
}
