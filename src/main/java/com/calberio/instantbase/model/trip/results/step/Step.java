/*
 * Base model for one leg of a trip result: departure and arrival stops and times, duration,
 * distance, encoded route shapes, transport and fare data, and flags about the leg's position and
 * editability. A Step is rebuilt from a Parcel by reading values in exactly the order
 * writeToParcel writes them. Subclasses such as ExtendedInfoStep add their fields after this
 * block, so both methods and every subclass depend on that shared order. The class also implements
 * the timeline interface, supplying the departure hour, stop name and city, duration and a
 * formatted distance label, with null or false defaults that subclasses override.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.locations.ExitPoint;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.JourneyFareInformation;
import com.calberio.instantbase.model.trip.results.Notes;
import com.calberio.instantbase.model.trip.results.pathinfo.Via;
import com.calberio.model.core.data.transport.Modes;
import com.calberio.model.core.data.transport.Transport;

import java.util.ArrayList;
import java.util.List;

public class Step implements Parcelable, TimelineStepInterface {

  public void setOperatorId(String operatorId) {
    this.operatorId = operatorId;
  }

  /**
   * Set through setOperatorId and read through getStepOperatorId. It is not written to the parcel.
   */
  protected String operatorId;
  protected boolean isEditable;
  @Deprecated
  protected Modes mode;
  /**
   * Stored and returned as given, with no parsing. The timeline shows departureHour through
   * getTimelineDepartureHour.
   */
  protected String departureHour;
  protected String arrivalHour;

  protected Stop fromStop;
  protected Stop toStop;
  /**
   * from and to are fallbacks: getFrom and getTo return fromStop and toStop whenever those are
   * non-null.
   */
  protected Stop from;
  protected Stop to;
  protected ExitPoint exitPoint;
  /**
   * departure and arrival are parcelled and printed by getInfosAsString. getDeparture, getArrival
   * and their setters use the ISO 8601 fields instead.
   */
  protected String departure;
  protected String departureDateTimeIso8601;
  protected String arrival;
  protected String arrivalDateTimeIso8601;
  protected int duration;
  /**
   * Drives hasDistance and the timeline distance label. Zero or a negative value means no label.
   */
  protected int distance;
  /**
   * encodedshapes is the array that getRouteProjection returns in this class. The single
   * encodedshape is a separate value that only toString prints, and it is not parcelled.
   */
  protected String[] encodedshapes;
  protected String encodedshape;
  protected String origin;
  /**
   * Boxed so it can be null when no color has been set. It is not parcelled.
   */
  protected Integer modeColor;

  protected boolean canAvoidArrival;
  protected boolean canAvoidDeparture;
  protected boolean isFirstStep;
  protected boolean isLastStep;

  protected boolean displayAccessibilies;

  @Keep
  protected List<Notes> notes = new ArrayList<>();

  protected long arrivalAt;
  /**
   * The Transport fields, fareInformation, via, notes, modeColor, operatorId, encodedshape and
   * both canAvoid flags are not written by writeToParcel. A Step rebuilt from a parcel therefore
   * has notes as an empty list and the others null or false.
   */
  protected Transport previousTransport;
  protected Transport nextTransport;
  protected Transport transport;
  @Deprecated
  protected Modes nextMode;
  @Deprecated
  protected Modes previousMode;
  protected JourneyFareInformation fareInformation;
  protected Via via;

  public Step() {

  }

  /**
   * Reads 23 values: three Modes, two hour strings, four Stops, the exit point, four date strings,
   * duration, distance, the shape array, origin, four flag bytes and arrivalAt. Subclass
   * constructors continue reading right after this last long.
   */
  public Step(Parcel in) {
    mode = (Modes) in.readValue(Modes.class.getClassLoader());
    nextMode = (Modes) in.readValue(Modes.class.getClassLoader());
    previousMode = (Modes) in.readValue(Modes.class.getClassLoader());
    departureHour = in.readString();
    arrivalHour = in.readString();
    fromStop = (Stop) in.readValue(Stop.class.getClassLoader());
    toStop = (Stop) in.readValue(Stop.class.getClassLoader());
    from = (Stop) in.readValue(Stop.class.getClassLoader());
    to = (Stop) in.readValue(Stop.class.getClassLoader());
    exitPoint = (ExitPoint) in.readValue(ExitPoint.class.getClassLoader());
    departure = in.readString();
    departureDateTimeIso8601 = in.readString();
    arrival = in.readString();
    arrivalDateTimeIso8601 = in.readString();
    duration = in.readInt();
    distance = in.readInt();
    encodedshapes = in.createStringArray();
    origin = in.readString();
    // Any nonzero byte reads as true. The writer only emits 0x01 or 0x00.
    isFirstStep = in.readByte() != 0x00;
    isLastStep = in.readByte() != 0x00;
    isEditable = in.readByte() != 0x00;
    displayAccessibilies = in.readByte() != 0x00;
    arrivalAt = in.readLong();
  }

  public static final Creator<Step> CREATOR = new Creator<Step>() {
    @Override
    public Step createFromParcel(Parcel in) {
      return new Step(in);
    }

    @Override
    public Step[] newArray(int size) {
      return new Step[size];
    }
  };

  public Integer getModeColor() {
    return modeColor;
  }

  public void setModeColor(Integer modeColor) {
    this.modeColor = modeColor;
  }

  public long getArrivalAt() {
    return arrivalAt;
  }

  public void setArrivalAt(long arrivalAt) {
    this.arrivalAt = arrivalAt;
  }

  public boolean isLastStep() {
    return isLastStep;
  }

  public void setLastStep(boolean lastStep) {
    isLastStep = lastStep;
  }

  public boolean isFirstStep() {
    return isFirstStep;
  }

  public void setFirstStep(boolean firstStep) {
    isFirstStep = firstStep;
  }

  public boolean isCanAvoidArrival() {
    return canAvoidArrival;
  }

  public void setCanAvoidArrival(boolean canAvoidArrival) {
    this.canAvoidArrival = canAvoidArrival;
  }

  public boolean isCanAvoidDeparture() {
    return canAvoidDeparture;
  }

  public void setCanAvoidDeparture(boolean canAvoidDeparture) {
    this.canAvoidDeparture = canAvoidDeparture;
  }

  public boolean isEditable() {
    return isEditable;
  }

  public void setEditable(boolean editable) {
    isEditable = editable;
  }

  /**
   * Returns arrivalDateTimeIso8601, not the plain arrival field that toString prints.
   */
  public String getArrival() {
    return arrivalDateTimeIso8601;
  }

  /**
   * Returns departureDateTimeIso8601, which setDeparture also writes.
   */
  public String getDeparture() {
    return departureDateTimeIso8601;
  }

  public int getDuration() {
    return duration;
  }

  public int getDistance() {
    return distance;
  }

  public String getEncodedshape() {
    return encodedshape;
  }

  public String getOrigin() {
    return origin;
  }

  @Deprecated
  public Modes getMode() {
    return mode;
  }

  public Transport getTransport() {
    return transport;
  }

  public String getDepartureHour() {
    return departureHour;
  }

  public String getArrivalHour() {
    return arrivalHour;
  }

  public Stop getFrom() {
    // If fromStop is null and from is set, returns from. If both are set, returns fromStop.
    return fromStop == null ? from : fromStop;
  }

  public Stop getTo() {
    return toStop == null ? to : toStop;
  }

  @Deprecated
  public Modes getNextMode() {
    return nextMode;
  }

  public Transport getNextTransport() {
    return nextTransport;
  }

  @Deprecated
  public Modes getPreviousMode() {
    return previousMode;
  }

  public Transport getPreviousTransport() {
    return previousTransport;
  }

  public void setPreviousTransport(Transport previousTransport) {
    this.previousTransport = previousTransport;
  }

  public void setNextTransport(Transport nextTransport) {
    this.nextTransport = nextTransport;
  }

  public void setTransport(Transport transport) {
    this.transport = transport;
  }

  public void setNextMode(Modes nextMode) {
    this.nextMode = nextMode;
  }

  public void setPreviousMode(Modes previousMode) {
    this.previousMode = previousMode;
  }

  /**
   * ExtendedInfoStep overrides this. Here it returns the encodedshapes array itself.
   */
  public String[] getRouteProjection() {
    return getEncodedshapes();
  }

  public Stop getFromStop() {
    return fromStop;
  }

  public Stop getToStop() {
    return toStop;
  }

  public String[] getEncodedshapes() {
    return encodedshapes;
  }

  public ExitPoint getExitPoint() {
    return exitPoint;
  }

  public List<Notes> getNotes() {
    return notes;
  }

  public void setNotes(List<Notes> notes) {
    this.notes = notes;
  }

  public String getStepOperatorId() {
    return operatorId;
  }

  public JourneyFareInformation getFareInformation() {
    return fareInformation;
  }

  public void setFareInformation(JourneyFareInformation fareInformation) {
    this.fareInformation = fareInformation;
  }

  public boolean shouldDisplayAccessibilies() {
    return displayAccessibilies;
  }

  public void setDisplayAccessibilies(boolean displayAccessibilies) {
    this.displayAccessibilies = displayAccessibilies;
  }

  public void setMode(Modes mode) {
    this.mode = mode;
  }

  public void setDepartureHour(String departureHour) {
    this.departureHour = departureHour;
  }

  public void setArrivalHour(String arrivalHour) {
    this.arrivalHour = arrivalHour;
  }

  public void setFromStop(Stop fromStop) {
    this.fromStop = fromStop;
  }

  public void setFrom(Stop from) {
    this.from = from;
  }

  public void setTo(Stop to) {
    this.to = to;
  }

  public void setExitPoint(ExitPoint exitPoint) {
    this.exitPoint = exitPoint;
  }

  /**
   * Writes departureDateTimeIso8601, so getDeparture returns this value while the plain departure
   * field is left unchanged.
   */
  public void setDeparture(String departure) {
    this.departureDateTimeIso8601 = departure;
  }

  /**
   * Writes arrivalDateTimeIso8601, the field getArrival reads.
   */
  public void setArrival(String arrival) {
    this.arrivalDateTimeIso8601 = arrival;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public void setEncodedshape(String encodedshape) {
    this.encodedshape = encodedshape;
  }

  public void setEncodedshapes(String[] encodedshapes) {
    this.encodedshapes = encodedshapes;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  public Via getVia() {
    return via;
  }

  public void setVia(Via via) {
    this.via = via;
  }

  /**
   * A boxed Boolean that is never null here. A distance of 0 or below gives false.
   */
  public Boolean hasDistance() {
    return distance > 0;
  }

  public void setToStop(Stop toStop) {
    this.toStop = toStop;
  }


  @NonNull
  @Override
  public String toString() {
    return "Step{" + getInfosAsString() + '}';
  }

  /**
   * Subclasses append this to their own toString. It prints the plain departure and arrival fields
   * and the single encodedshape, not the ISO fields or the shape array.
   */
  public String getInfosAsString() {
    return " mode=" + mode +
      ", departureHour='" + departureHour + '\'' +
      ", arrivalHour='" + arrivalHour + '\'' +
      ", from=" + getFrom() +
      ", to=" + getTo() +
      ", departure='" + departure + '\'' +
      ", arrival='" + arrival + '\'' +
      ", duration=" + duration +
      ", distance=" + distance +
      ", encodedshape='" + encodedshape + '\'' +
      ", origin='" + origin + '\'';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each value must sit at the same position as in the Parcel constructor. Adding a field means
    // inserting it at matching spots on both sides, and subclasses write after the final long.
    dest.writeValue(mode);
    dest.writeValue(nextMode);
    dest.writeValue(previousMode);
    dest.writeString(departureHour);
    dest.writeString(arrivalHour);
    dest.writeValue(fromStop);
    dest.writeValue(toStop);
    dest.writeValue(from);
    dest.writeValue(to);
    dest.writeValue(exitPoint);
    dest.writeString(departure);
    dest.writeString(departureDateTimeIso8601);
    dest.writeString(arrival);
    dest.writeString(arrivalDateTimeIso8601);
    dest.writeInt(duration);
    dest.writeInt(distance);
    dest.writeStringArray(encodedshapes);
    dest.writeString(origin);
    // Booleans travel as single bytes, 0x01 for true and 0x00 for false.
    dest.writeByte((byte) (isFirstStep ? 0x01 : 0x00));
    dest.writeByte((byte) (isLastStep ? 0x01 : 0x00));
    dest.writeByte((byte) (isEditable ? 0x01 : 0x00));
    dest.writeByte((byte) (displayAccessibilies ? 0x01 : 0x00));
    dest.writeLong(arrivalAt);
  }

  @Override
  public String getTimelineDepartureHour() {
    return getDepartureHour();
  }

  @Override
  public String getTimelineDepartureLocation() {
    return getFrom() != null ? getFrom().getName() : null;
  }

  @Override
  public String getTimelineDepartureLocality() {
    return getFrom() != null ? getFrom().getCity(): null;
  }


  /**
   * Returns null; BikeStep and PrivateBikeStep override this with a Spannable return type.
   */
  public CharSequence getTimelineTitle() {
    return null;
  }

  /**
   * Returns the duration field unchanged.
   */
  public int getTimelineDurationInSec() {
    return getDuration();
  }

  @Nullable
  public CharSequence getTimelineSubtitle() {
    return null;
  }

  @Nullable
  public CharSequence getTimelineMobilityFacilities() {
    return null;
  }

  /**
   * False for a plain Step; the extended steps return true when they have indications.
   */
  public boolean hasTimelineIntermediateSteps() {
    return false;
  }

  @Nullable
  public String getTimelineIntermediateStepsLabel(Context context) {
    // Example: a distance of 1500 is passed with the context to FormatTools.formatDistance. A
    // distance of 0 returns null, so no label is shown.
    return hasDistance() ? FormatTools.formatDistance(context, distance) : null;
  }

  @Nullable
  public TimelineStandInterface getStand() {
    return null;
  }
}
