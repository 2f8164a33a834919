/*
 * Models a shared-bike leg of a trip on top of ExtendedInfoStep: start and end sharing stations,
 * an elevation profile, a cost and the turn indications. Its parcel layout is the ExtendedInfoStep
 * block followed by this class's own values, so the Parcel constructor and writeToParcel must keep
 * the same sequence after calling super. The timeline overrides give the departure stop name, the
 * step duration and whether any indications exist. They return null for the title, subtitle,
 * locality, stand and facilities.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;
import android.text.Spannable;

import androidx.annotation.Nullable;

import com.calberio.instantbase.model.locations.BikeSharingStation;
import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;

import java.util.ArrayList;

public class BikeStep extends ExtendedInfoStep {

  private String firstIndication;
  private BikeSharingStation infosStart;
  private BikeSharingStation infosEnd;
  private PathBikeElevation elevation;
  private int cost;

  @Override
  public int describeContents() {
    return 0;
  }

  public BikeStep() {
  }

  /**
   * After the parent has consumed its block, reads firstIndication, the two stations and elevation
   * through readValue, then a marker byte with the indications, then routeProjection and cost.
   * Indications and routeProjection were already read by the parent, so these reads overwrite them
   * with the copies that writeToParcel appends.
   */
  public BikeStep(Parcel in) {
    super(in);
    firstIndication = in.readString();
    infosStart = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
    infosEnd = (BikeSharingStation) in.readValue(BikeSharingStation.class.getClassLoader());
    elevation = (PathBikeElevation) in.readValue(PathBikeElevation.class.getClassLoader());
    // A 0x01 marker means a list follows. Any other byte leaves indications null, so a null list
    // comes back null rather than empty.
    if (in.readByte() == 0x01) {
      indications = new ArrayList<>();
      in.readList(indications, Indication.class.getClassLoader());
    } else {
      indications = null;
    }
    routeProjection = in.createStringArray();
    cost = in.readInt();
  }

  public static final Creator<BikeStep> CREATOR = new Creator<BikeStep>() {
    @Override
    public BikeStep createFromParcel(Parcel in) {
      return new BikeStep(in);
    }

    @Override
    public BikeStep[] newArray(int size) {
      return new BikeStep[size];
    }
  };

  public void setFirstIndication(String firstIndication) {
    this.firstIndication = firstIndication;
  }

  public BikeSharingStation getBikeInfoStart() {
    return infosStart;
  }

  public BikeSharingStation getBikeInfoEnd() {
    return infosEnd;
  }

  public PathBikeElevation getElevation() {
    return elevation;
  }

  public void setElevation(PathBikeElevation elevation) {
    this.elevation = elevation;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parent's block goes first because the Parcel constructor calls super(in) before reading
    // anything of its own.
    super.writeToParcel(dest, flags);
    dest.writeString(firstIndication);
    dest.writeValue(infosStart);
    dest.writeValue(infosEnd);
    dest.writeValue(elevation);
    // This marker byte is what the constructor tests before calling readList. Changing it on one
    // side only would shift every later value.
    if (indications == null) {
      dest.writeByte((byte) (0x00));
    } else {
      dest.writeByte((byte) (0x01));
      dest.writeList(indications);
    }
    dest.writeStringArray(routeProjection);
    dest.writeInt(cost);
  }

  @Override
  public String toString() {
    // Prints firstIndication and the indications, then the shared Step fields from
    // getInfosAsString. The stations, elevation and cost are not included.
    return "BikeStep{" +
            "firstIndication='" + firstIndication + '\'' +
            ", indications=" + indications +
            super.getInfosAsString() +
            '}';
  }

  // region TIMELINE

  @Override
  public TimelineStandInterface getStand() {
    return null;
  }

  @Override
  public String getTimelineDepartureLocation() {
    // getFrom prefers fromStop over from. The result is null when neither is set.
    return getFrom() != null ? getFrom().getName() : null;
  }

  @Override
  public String getTimelineDepartureLocality() {
    // Always null here, whereas PrivateBikeStep and Step return the departure stop's city.
    return null;
  }

  @Override
  public Spannable getTimelineTitle() {
    return null;
  }

  @Override
  public int getTimelineDurationInSec() {
    // Passes Step's duration field through unchanged.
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
    // True only when at least one indication exists. A null or empty list gives false.
    return indications != null && !indications.isEmpty();
  }
  // endregion
}
