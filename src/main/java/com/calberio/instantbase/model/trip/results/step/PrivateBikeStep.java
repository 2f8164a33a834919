/*
 * Models a leg ridden on the traveller's own bike on top of ExtendedInfoStep: start and end bike
 * info, an elevation profile and an arrival bike park. After the parent's parcel block it appends
 * the first indication, the two BikeInfo values, the elevation and the bike park, and the
 * constructor reads them back in that order. The timeline overrides give the departure stop's name
 * and city, the step duration and whether any indications exist. They return null for the stand,
 * title, subtitle and facilities.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;
import android.text.Spannable;

import androidx.annotation.Nullable;

import com.calberio.instantbase.model.aroundme.ArrivalBikePark;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.calberio.instantbase.model.trip.results.pathinfo.bikepathinfo.BikeInfo;

public class PrivateBikeStep extends ExtendedInfoStep {

  private String firstIndication;
  private BikeInfo infosStart;
  private BikeInfo infosEnd;
  private PathBikeElevation elevation;
  private ArrivalBikePark arrivalBikePark;

  @Override
  public int describeContents() {
    return 0;
  }

  public PrivateBikeStep() {
  }

  /**
   * Reads firstIndication, the start and end BikeInfo and the elevation through readValue, then
   * the ArrivalBikePark. Unlike BikeStep, it reads nothing else after these, so indications and
   * routeProjection come only from the parent.
   */
  public PrivateBikeStep(Parcel in) {
    super(in);
    firstIndication = in.readString();
    infosStart = (BikeInfo) in.readValue(BikeInfo.class.getClassLoader());
    infosEnd = (BikeInfo) in.readValue(BikeInfo.class.getClassLoader());
    elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());
    // readParcelable pairs with the writeParcelable call in writeToParcel. Switching one side to
    // readValue or writeValue would change the encoding and break reading.
    arrivalBikePark = in.readParcelable(ArrivalBikePark.class.getClassLoader());
  }

  public static final Creator<PrivateBikeStep> CREATOR = new Creator<PrivateBikeStep>() {
    @Override
    public PrivateBikeStep createFromParcel(Parcel in) {
      return new PrivateBikeStep(in);
    }

    @Override
    public PrivateBikeStep[] newArray(int size) {
      return new PrivateBikeStep[size];
    }
  };

  public void setFirstIndication(String firstIndication) {
    this.firstIndication = firstIndication;
  }

  public void setElevation(PathBikeElevation elevation) {
    this.elevation = elevation;
  }

  public void setArrivalBikePark(ArrivalBikePark arrivalBikePark) {
    this.arrivalBikePark = arrivalBikePark;
  }

  public PathBikeElevation getElevation() {
    return elevation;
  }

  public ArrivalBikePark getArrivalBikePark() {
    return arrivalBikePark;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parent's block must precede these values, because the constructor calls super(in) first.
    super.writeToParcel(dest, flags);
    dest.writeString(firstIndication);
    dest.writeValue(infosStart);
    dest.writeValue(infosEnd);
    dest.writeValue(elevation);
    dest.writeParcelable(arrivalBikePark,flags);

  }

  @Override
  public String toString() {
    // Lists this class's own fields, then appends the shared Step fields through getInfosAsString.
    return "PrivateBikeStep{" +
            "firstIndication='" + firstIndication + '\'' +
            ", infosStart=" + infosStart +
            ", infosEnd=" + infosEnd +
            ", elevation=" + elevation +
            ", indications=" + indications +
            ", routeProjection='" + routeProjection + '\'' +
            super.getInfosAsString()+
            '}';
  }

  // region TIMELINE

  @Override
  public TimelineStandInterface getStand() {
    return null;
  }

  @Override
  public String getTimelineDepartureLocation() {
    return getFrom() != null ? getFrom().getName() : null;
  }

  @Override
  public String getTimelineDepartureLocality() {
    // Returns the city of fromStop if it is set, otherwise of from. The result is null when
    // neither is set.
    return getFrom() != null ? getFrom().getCity(): null;
  }


  @Override
  public Spannable getTimelineTitle() {
    return null;
  }

  @Override
  public int getTimelineDurationInSec() {
    // Returns Step's duration field unchanged.
    return getDuration();
  }

  @Nullable
  @Override
  public String getTimelineSubtitle() {
    return null;
  }

  @Nullable
  @Override
  public CharSequence getTimelineMobilityFacilities() {
    return null;
  }

  @Override
  public boolean hasTimelineIntermediateSteps() {
    // True only when the inherited indications list is non-null and holds at least one entry.
    return indications != null && !indications.isEmpty();
  }
  // endregion
}
