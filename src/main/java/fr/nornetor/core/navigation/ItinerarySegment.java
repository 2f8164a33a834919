/*
 * Splits a section's geometry into consecutive point-to-point segments. For each one it records
 * the length, the running distance from the section start, the share of the section covered at its
 * end, the instruction it leads toward and the distance left to reach it. fromSection builds them
 * in two passes: forward for lengths and instruction targets, backward for distances to
 * instructions. Each segment exposes a GeoSegment for spatial searches and can be sent through an
 * Android Parcel.
 */
package fr.nornetor.core.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.engine.GeoSegment;
import fr.nornetor.core.engine.GeoSegmentable;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.itinerary.ItinerarySection;

import java.util.ArrayList;
import java.util.List;

public class ItinerarySegment implements GeoSegmentable, Parcelable {
    /**
     * Length from start to end as returned by GeoPoint.distanceTo.
     */
    public double distance;
    /**
     * Running total of lengths including this segment, so it measures the distance at the
     * segment's end, not its start.
     */
    public double distanceFromSectionStart;
    /**
     * Distance from this segment's start to the geometry point of its target instruction;
     * fromSection first sets -1, then its backward pass fills it.
     */
    public double distanceToNextInstruction;
    public GeoPoint end;
    /**
     * endIndex is always startIndex + 1, both being positions in the section geometry.
     */
    public int endIndex;
    public GeoPoint start;
    public int startIndex;
    public int instructionIndex; // indique l'indice de l'instruction vers laquelle se diriger.
    /**
     * Percentage, from 0 to 100, of the section's total length covered at this segment's end.
     */
    public double sectionCompletion;
    /**
     * Copied from section.index; the engine uses it to find the section and its segment list.
     */
    public int sectionIndex;

    /**
     * No file descriptors are written, hence 0.
     */
    public int describeContents() {
        return 0;
    }

    public ItinerarySegment() { }

    /**
     * A geometry of n points yields n - 1 segments in geometry order, so the segment at list
     * position k has startIndex k; an empty or one-point geometry yields an empty list.
     */
    public static List<ItinerarySegment> fromSection(ItinerarySection section) {
        // Held as a double, so each distance is added in full, fractions included.
        double sum = 0.0d;
        GeoPoint start = null;
        int instructionIndex = 0;
        ArrayList segments = new ArrayList();
        List<ItineraryInstruction> instructions = section.getInstructions();
        int i = 0;
        for (GeoPoint geoPoint : section.geometry) {
            // The first point only seeds start; each later point closes a segment with the point
            // before it.
            if (i != 0) {
                ItinerarySegment segment = new ItinerarySegment();
                segment.sectionIndex = section.index;
                segment.start = start;
                segment.startIndex = i - 1;
                segment.end = geoPoint;
                segment.endIndex = i;
                segment.distance = start.distanceTo(geoPoint);
                sum += segment.distance;
                segment.distanceFromSectionStart = sum;
                segment.distanceToNextInstruction = -1.0;
                segment.instructionIndex = -1;
                // Picks the first instruction whose geometry index lies past the segment start.
                // With instructions at indexes 0, 3 and 5, segment 2→3 targets instruction 1 and
                // segment 3→4 targets instruction 2. The scan resumes from the last match, which
                // assumes instructions are ordered by indexInGeometry.
                for (int j = instructionIndex; j < instructions.size(); j++) {
                    if (instructions.get(j).indexInGeometry > segment.startIndex) {
                        segment.instructionIndex = j;
                        instructionIndex = j;
                        break;
                    }
                }
                // Segments past the last instruction's point are tied to the last instruction.
                if (segment.instructionIndex == -1) {
                    segment.instructionIndex = instructions.size() - 1;
                }
                segments.add(segment);
            }
            i++;
            start = geoPoint;
        }
        double sum2 = 0.0d;
        int lastIndex = -1;
        // Walking backwards, the total restarts whenever the target instruction changes. For
        // lengths 10, 20 and 30, where the first two target instruction 1 and the third targets
        // instruction 2, the values become 30, 20 and 30: each is the distance from that segment's
        // start to the end of its run.
        for (int index = segments.size() - 1; index >= 0; index--) {
            ItinerarySegment segment = (ItinerarySegment) segments.get(index);
            if (segment.instructionIndex != lastIndex) {
                sum2 = 0.0d;
                lastIndex = segment.instructionIndex;
            }
            sum2 += segment.distance;
            segment.distanceToNextInstruction = sum2;
            // Uses the final forward total as the section length; with a zero total the ratio is
            // NaN.
            segment.sectionCompletion = (segment.distanceFromSectionStart / sum) * 100.0d;
        }
        return segments;
    }

    public GeoSegment getSegment() {
        // Builds a new GeoSegment on each call; the quad tree and the distance comparator work
        // through this.
        return new GeoSegment(this.start, this.end);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ItiSegment{");
        sb.append("instIndex=");
        sb.append(this.instructionIndex);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", endIndex=");
        sb.append(this.endIndex);
        sb.append(", dist=");
        sb.append(this.distance);
        sb.append(", distCumul=");
        sb.append(this.distanceFromSectionStart);
        sb.append(", distNextInst=");
        sb.append(this.distanceToNextInstruction);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Field order must match the Parcel constructor below, which reads the values back in the same
     * sequence.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.instructionIndex);
        parcel.writeParcelable(this.start, i);
        parcel.writeInt(this.startIndex);
        parcel.writeParcelable(this.end, i);
        parcel.writeInt(this.endIndex);
        parcel.writeDouble(this.distance);
        parcel.writeDouble(this.distanceFromSectionStart);
        parcel.writeDouble(this.sectionCompletion);
        parcel.writeDouble(this.distanceToNextInstruction);
    }

    public ItinerarySegment(Parcel parcel) {
        this.instructionIndex = parcel.readInt();
        this.start = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
        this.startIndex = parcel.readInt();
        this.end = (GeoPoint) parcel.readParcelable(GeoPoint.class.getClassLoader());
        this.endIndex = parcel.readInt();
        this.distance = parcel.readDouble();
        this.distanceFromSectionStart = parcel.readDouble();
        this.sectionCompletion = parcel.readDouble();
        this.distanceToNextInstruction = parcel.readDouble();
    }

    /**
     * Android requires this static CREATOR to rebuild segments from a Parcel.
     */
    public static final android.os.Parcelable.Creator<ItinerarySegment> CREATOR = new Parcelable.Creator<ItinerarySegment>() {
        public ItinerarySegment createFromParcel(Parcel parcel) {
            return new ItinerarySegment(parcel);
        }

        public ItinerarySegment[] newArray(int i) {
            return new ItinerarySegment[i];
        }
    };
}
