/*
 * Holds a next-departures reply (a timestamp, stop areas, a walking path, line disruptions and a
 * type) and derives display decisions from it. Gson fills the @Expose fields, and the Parcel
 * constructor and writeToParcel move the timestamp, stop areas, path and disruptions across
 * Android parcels in one fixed order. hasResult scans every stop area, while getNextDepartureType,
 * hasLines, mustDisplayDetailsDirectly and getCurrentDisruption look only at the first stop area
 * and, below it, the first line. Along the paths they check, these queries treat null or empty
 * lists as no data and return false, an empty string or null.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.core.data.view.DisruptionCategory;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

import java.util.ArrayList;
import java.util.List;

public class NextDeparturesResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<SchedulesStopArea> stopAreas = new ArrayList<>();
    private NextDeparturesWalkToPath path;
    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();

    @Expose
    @SerializedName("type")
    private String type;

    public static String IS_TERMINUS = "IS_TERMINUS";

    public NextDeparturesResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: timestamp, stop areas, path,
     * disruptions. Changing one side without the other misaligns every later read.
     */
    public NextDeparturesResponse(Parcel in) {
        timestamp = in.readString();
        stopAreas = in.createTypedArrayList(SchedulesStopArea.CREATOR);
        // readValue pairs with writeValue, which stores a marker for the value's kind, so a null
        // path comes back as null.
        path = (NextDeparturesWalkToPath) in.readValue(NextDeparturesWalkToPath.class.getClassLoader());
        disruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    public static final Creator<NextDeparturesResponse> CREATOR = new Creator<NextDeparturesResponse>() {
        @Override
        public NextDeparturesResponse createFromParcel(Parcel in) {
            return new NextDeparturesResponse(in);
        }

        @Override
        public NextDeparturesResponse[] newArray(int size) {
            return new NextDeparturesResponse[size];
        }
    };

    public String getTimestamp() {
        return timestamp;
    }

    public List<SchedulesStopArea> getStopAreas() {
        return stopAreas;
    }

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    /**
     * Returns true when any stop area with a recognised type carries data. DIRECT and TIMESBOARD
     * areas need a non-empty directs list, and LINE areas need at least one line whose DISPLAY,
     * TIME or DIRECTION list is non-empty. The |= keeps scanning, so an empty area does not hide a
     * later full one. For example, [DIRECT with no directs, LINE with one TIME line holding two
     * times] gives false, then true, so the result is true.
     */
    public boolean hasResult(){
        if(!hasStopAreas()) return false;

        boolean hasResult = false;
        for (SchedulesStopArea sa : stopAreas) {
            // A switch on a null String throws NullPointerException, so empty or null types are
            // skipped first; unknown types simply match no case.
            if(TextUtils.isEmpty(sa.getType())) continue;
            switch (sa.getType()) {
                case "DIRECT":
                case "TIMESBOARD":
                    hasResult |= (sa.getDirects() != null) && !sa.getDirects().isEmpty();
                    break;
                case "LINE":
                    // A LINE area with no lines adds no result; other areas are still checked.
                    if(sa.getLines() != null && !sa.getLines().isEmpty()){
                        for (SchedulesLinesDirections ld : sa.getLines()) {
                            if(TextUtils.isEmpty(ld.getType())) continue;
                            switch (ld.getType()) {
                                case "DISPLAY":
                                    hasResult |= (ld.getDisplays() != null) && !ld.getDisplays().isEmpty();
                                    break;
                                case "TIME":
                                    hasResult |= (ld.getTimes() != null) && !ld.getTimes().isEmpty();
                                    break;
                                case "DIRECTION":
                                    hasResult |= (ld.getDirections() != null) && !ld.getDirections().isEmpty();
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
        return hasResult;
    }

    /**
     * Maps the first stop area to a view kind. DIRECT and TIMESBOARD pass through, and a LINE area
     * is refined by its first line into LINEDISPLAY, LINETIME or LINEDIRECTION, while any other
     * non-empty line type falls back to DIRECT. No stop areas, an empty type, a LINE area without
     * lines, or an unrecognised area type all fall through to the empty string. For example, a
     * first area LINE whose first line is TIME gives LINETIME.
     */
    public String getNextDepartureType(){
        if(hasStopAreas()){
            SchedulesStopArea sa = stopAreas.get(0);
            if(TextUtils.isEmpty(sa.getType())) return "";
            switch (sa.getType()) {
                case "DIRECT":
                    return "DIRECT";
                case "TIMESBOARD":
                    return "TIMESBOARD";
                case "LINE":
                    List<SchedulesLinesDirections> lineList = sa.getLines();
                    if(lineList != null && !lineList.isEmpty()){
                        SchedulesLinesDirections ld = lineList.get(0);
                        if(TextUtils.isEmpty(ld.getType())) return "";
                        switch (ld.getType()) {
                            case "DISPLAY":
                                return "LINEDISPLAY";
                            case "TIME":
                                return "LINETIME";
                            case "DIRECTION":
                                return "LINEDIRECTION";
                            default:
                                return "DIRECT";
                        }
                    }else{
                        return "";
                    }
            }
        }
        return "";
    }

    /**
     * Shared guard for hasResult, getNextDepartureType and hasLines; it reads through the getter
     * rather than the field.
     */
    public boolean hasStopAreas(){
        return getStopAreas() != null && !getStopAreas().isEmpty();
    }

    /**
     * Checks only the first stop area, so lines under later areas are not counted.
     */
    public boolean hasLines(){
        return hasStopAreas() && getStopAreas().get(0).getLines() != null && !getStopAreas().get(0).getLines().isEmpty();
    }

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * True only when the first line of the first stop area reports the error DISPLAY_DETAILS,
     * compared ignoring case; a null or empty step anywhere in that chain gives false.
     */
    public boolean mustDisplayDetailsDirectly(){
        if(this.stopAreas != null && !this.stopAreas.isEmpty()){
            SchedulesStopArea stopArea = this.stopAreas.get(0);
            if(stopArea != null && stopArea.getLines() != null &&  !stopArea.getLines().isEmpty()){
                SchedulesLinesDirections direction = stopArea.getLines().get(0);
                if(direction != null && direction.getError() != null && direction.getError().equalsIgnoreCase("DISPLAY_DETAILS")){
                    return true;
                }
            }
        }

        return false;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads. A null list given to writeTypedList reads
        // back as null from createTypedArrayList.
        dest.writeString(timestamp);
        dest.writeTypedList(stopAreas);
        dest.writeValue(path);
        dest.writeTypedList(disruptions);
    }

    /**
     * Builds a Disruption from the first stop area, looking at its lines first, then its directs,
     * then its departures. Only the first non-empty of these lists is used, and only its first
     * element. Returns null when no category was found or the category equals the NONE constant's
     * name ignoring case, so "none" gives null. Any other category yields a Disruption, even when
     * criticity is null.
     */
    public Disruption getCurrentDisruption() {

        String category = null;
        String criticity = null;

        if (stopAreas != null && !stopAreas.isEmpty()) {
            SchedulesStopArea stopArea = stopAreas.get(0);
            if (stopArea != null) {
                // In this else-if chain, once a non-empty lines list is found, directs and
                // departures are never consulted, even if that first line carries no disruption.
                if(stopArea.getLines() != null && !stopArea.getLines().isEmpty()) {
                    SchedulesLinesDirections direction = stopArea.getLines().get(0);
                    if(direction != null && direction.getLine() != null && direction.getLine().getDisruptions() != null) {
                        category = direction.getLine().getDisruptions().getCategory();
                        criticity = direction.getLine().getDisruptions().getCriticity();
                    }
                } else if(stopArea.getDirects() != null && !stopArea.getDirects().isEmpty()) {
                    SchedulesDirect direction = stopArea.getDirects().get(0);
                    if(direction != null && direction.getLine() != null && direction.getLine().getDisruptions() != null) {
                        category = direction.getLine().getDisruptions().getCategory();
                        criticity = direction.getLine().getDisruptions().getCriticity();
                    }
                } else if(stopArea.getDepartures() != null && !stopArea.getDepartures().isEmpty()) {
                    SchedulesDirect direction = stopArea.getDepartures().get(0);
                    if(direction != null && direction.getLine() != null && direction.getLine().getDisruptions() != null) {
                        category = direction.getLine().getDisruptions().getCategory();
                        criticity = direction.getLine().getDisruptions().getCriticity();
                    }
                }
            }
        }

        Disruption disruption = null;
        if (category != null && !category.equalsIgnoreCase(DisruptionCategory.NONE.name())) {
            disruption = new Disruption();
            disruption.setCategory(category);
            disruption.setCriticity(criticity);
        }
        return disruption;
    }
}
