/*
 * Extends Step with the route geometry as an array of encoded strings, turn-by-turn indications,
 * section details and distances. Its parcel layout is Step's block, then an indications marker and
 * list, a section-info marker and list, the distances value and the routeProjection array.
 * Subclasses append their own data after this. getRouteProjection is overridden, so callers get
 * this class's routeProjection instead of Step's encodedshapes.
 */
package com.calberio.instantbase.model.trip.results.step;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.calberio.instantbase.model.trip.results.Indication;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;

import java.util.ArrayList;
import java.util.List;

public class ExtendedInfoStep extends Step {

  protected String[] routeProjection;
  protected List<Indication> indications;
  private List<SectionInfo> sectionInfos;
  private Distances distances;

  @Override
  public int describeContents() {
    return 0;
  }

  public ExtendedInfoStep() {
  }

  /**
   * Expects the parcel positioned at the start of Step's data. It reads in the same order
   * writeToParcel writes, and leaves the position right after routeProjection for subclasses.
   */
  public ExtendedInfoStep(Parcel in) {
    super(in);
    // The presence marker 0x01 means a list follows. Otherwise the field stays null rather than
    // becoming an empty list.
    if (in.readByte() == 0x01) {
      indications = new ArrayList<>();
      in.readList(indications, Indication.class.getClassLoader());
    } else {
      indications = null;
    }
    if (in.readByte() == 0x01) {
      sectionInfos = new ArrayList<>();
      in.readList(sectionInfos, SectionInfo.class.getClassLoader());
    } else {
      sectionInfos = null;
    }
    // Distances goes through readValue because writeToParcel uses writeValue, and both sides must
    // use the same encoding.
    distances = (Distances) in.readValue(Distances.class.getClassLoader());
    routeProjection = in.createStringArray();
  }

  public List<Indication> getIndications() {
    return indications;
  }

  public void setIndications(List<Indication> indications) {
    this.indications = indications;
  }

  @Nullable
  public String getFirstIndication() {
    // Takes the instruction of the first indication, or null when the list is null or empty.
    // Example: indications [A, B] returns A's instruction.
    return indications != null && !indications.isEmpty() ? indications.get(0).getInstruction() : null;
  }

  public List<SectionInfo> getSectionInfos() {
    return sectionInfos;
  }

  public void setSectionInfos(List<SectionInfo> sectionInfos) {
    this.sectionInfos = sectionInfos;
  }

  public Distances getDistances() {
    return distances;
  }

  public void setDistances(Distances distances) {
    this.distances = distances;
  }

  @Override
  public String[] getRouteProjection() {
    // Returns this class's own array, which can be null even when Step's encodedshapes is set.
    return routeProjection;
  }

  public void setRouteProjection(String[] routeProjection) {
    this.routeProjection = routeProjection;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Step's fields are written first to match super(in) in the constructor. The remaining values
    // follow the constructor's read order.
    super.writeToParcel(dest, flags);
    if (indications == null) {
      dest.writeByte((byte) (0x00));
    } else {
      dest.writeByte((byte) (0x01));
      dest.writeList(indications);
    }
    if (sectionInfos == null) {
      dest.writeByte((byte) (0x00));
    } else {
      dest.writeByte((byte) (0x01));
      dest.writeList(sectionInfos);
    }
    dest.writeValue(distances);
    dest.writeStringArray(routeProjection);
  }
}
