/*
 * Models a parking leg of a trip on top of Step, and supplies the timeline with a title, a
 * duration and the park as its stand. It leaves subtitle, locality, intermediate steps and
 * facilities empty. The isFrom flag chooses whether the title uses the takeUcar or the dropUcar
 * label. Subclasses reuse this parcel format unchanged, so the constructor and writeToParcel must
 * stay in matching order for them too.
 */
package com.is.android.domain.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;

import com.calberio.core.R;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.calberio.sdk.tools.Makeup;
import com.is.android.ISApp;

public class ParkStep extends Step {

    private String totalPlaces;
    private String parkName;
    private String totalTime;
    private boolean isFrom;

    private int availability;
    private int availableParks;

    private int capacity;

    /**
     * Protected so that subclasses can reach the park; it is also returned as the timeline stand.
     */
    protected Park park;

    public ParkStep(Parcel source) {
        // Reads after the base Step part, in the order writeToParcel writes: three strings, the
        // isFrom byte, three ints, then the Park.
        super(source);
        this.totalPlaces = source.readString();
        this.parkName = source.readString();
        this.totalTime = source.readString();
        this.isFrom = source.readByte() != 0;

        this.availability = source.readInt();
        this.availableParks = source.readInt();

        this.capacity = source.readInt();
        this.park = source.readParcelable(Park.class.getClassLoader());
    }

    @SuppressWarnings("unused")
    public ParkStep() {

    }

    public static final Parcelable.Creator<ParkStep> CREATOR = new Parcelable.Creator<ParkStep>() {
        public ParkStep createFromParcel(Parcel source) {
            return new ParkStep(source);
        }

        public ParkStep[] newArray(int size) {
            return new ParkStep[size];
        }
    };

    public int getAvailability() {
        return availability;
    }

    public int getAvailableParks() {
        return availableParks;
    }

    public int getCapacity() {
        return capacity;
    }

    public Park getPark() {
        return park;
    }

    public String getParkName() {
        return parkName;
    }

    @Override
    public TimelineStandInterface getStand() {
        // The park doubles as the stand shown on the timeline, so this is null whenever no park
        // has been set.
        return park;
    }

    @Override
    public String getTimelineDepartureLocation() {
        // Takes the name of the base step's origin, or null when the base step has none.
        return getFrom() != null ? getFrom().getName() : null;
    }

    @Override
    public String getTimelineSubtitle() {
        return null;
    }

    @Override
    public String getTimelineDepartureLocality() {
        return null;
    }

    @Override
    public boolean hasTimelineIntermediateSteps() {
        return false;
    }

    @Override
    public String getTimelineIntermediateStepsLabel(Context context) {
        return null;
    }

    @Override
    public CharSequence getTimelineMobilityFacilities() {
        return null;
    }

    public String getTotalPlaces() {
        return totalPlaces;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public boolean isFrom() {
        return isFrom;
    }

    public void setAvailability(int availability) {
        this.availability = availability;
    }

    public void setAvailableParks(int availableParks) {
        this.availableParks = availableParks;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setFrom(boolean from) {
        isFrom = from;
    }

    public void setPark(Park park) {
        this.park = park;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setTotalPlaces(String totalPlaces) {
        this.totalPlaces = totalPlaces;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor, and the subclass creators rely on
        // that as well.
        super.writeToParcel(dest, flags);
        dest.writeString(this.totalPlaces);
        dest.writeString(this.parkName);
        dest.writeString(this.totalTime);
        // isFrom is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isFrom ? (byte) 1 : (byte) 0);

        dest.writeInt(this.availability);
        dest.writeInt(this.availableParks);

        dest.writeInt(this.capacity);
        dest.writeParcelable(this.park, flags);
    }

    @Override
    public Spannable getTimelineTitle() {

        // The title is only the single action label chosen by getParkingActionText. The regex
        // removes just the trailing run of punctuation and the whitespace around it, so a label
        // "Take the car :" becomes "Take the car", and punctuation inside the label stays.
        final Makeup title = Makeup.create();
        // Strip trailing punctuation from the action label
        title.append(ISApp.getAppContext().getString(getParkingActionText()).replaceAll("\\s*\\p{Punct}+\\s*$", ""));

        return title.apply();
    }

    @Override
    public int getTimelineDurationInSec() {
        return getDuration();
    }

    private int getParkingActionText() {

        // Returns the takeUcar resource when isFrom is true and dropUcar otherwise; the result is
        // a resource id, not text.
        if (isFrom) {
            return R.string.takeUcar;
        } else {
            return R.string.dropUcar;
        }
    }

}
