/*
 * Checks road type strings against a fixed list of seventeen names and turns them into localized
 * labels. fromString only validates: it returns its argument when values() contains it and throws
 * otherwise. toReadableString folds the seventeen types into eleven labels, so several types share
 * one text. Every listed type has a case, which means the default branch fires only for strings
 * that are not in the list.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionRoadTypeUtils
{
    /**
     * Lazily built shared list, filled by values() on first use. fromString depends on it through
     * values().
     */
    static List<String> values = null;

    public static String fromString(String value)
    {
        // Matching is exact and case-sensitive, so "cycleway" throws while "CYCLEWAY" returns
        // unchanged.
        if(values().contains(value))
            return value;
        throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not parsable (missing " + value + ")");
    }

    public static List<String> values()
    {
        if(values == null)
        {
            values = Arrays.asList
            (
                "CYCLEWAY",
                "LANE",
                "GREENWAY",
                "OPPOSITE",
                "SHAREBUSWAY",
                "PEDESTRIAN",
                "FOOTWAY",
                "LIVINGSTREET",
                "ZONE30",
                "STEPS",
                "FERRY",
                "SERVICE",
                "PRIMARY",
                "SECONDARY",
                "TERTIARY",
                "RESIDENTIAL",
                "NONE"
            );
        }
        return values;
    }

    public static String toReadableString(Context context, String roadType)
    {
        // Several types share a label. PEDESTRIAN and FOOTWAY share one, LIVINGSTREET, ZONE30 and
        // RESIDENTIAL share another, SERVICE and TERTIARY share the tertiary text, and PRIMARY,
        // SECONDARY and NONE share the primary text. A null roadType throws NullPointerException
        // from the switch itself.
        switch(roadType)
        {
            case "CYCLEWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_cycleway);
            case "LANE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_lane);
            case "GREENWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_greenway);
            case "OPPOSITE":
                return context.getString(R.string.gv_itinerary_instruction_road_type_opposite);
            case "SHAREBUSWAY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_bus);
            case "PEDESTRIAN":
            case "FOOTWAY"   :
                return context.getString(R.string.gv_itinerary_instruction_road_type_pedestrians);
            case "LIVINGSTREET":
            case "ZONE30"      :
            case "RESIDENTIAL" :
                return context.getString(R.string.gv_itinerary_instruction_road_type_livingstreet);
            case "STEPS":
                return context.getString(R.string.gv_itinerary_instruction_road_type_steps);
            case "FERRY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_ferry);
            case "SERVICE":
            case "TERTIARY":
                return context.getString(R.string.gv_itinerary_instruction_road_type_tertiary);
            case "PRIMARY"  :
            case "SECONDARY":
            // NONE gets the same label as a primary road, so it never produces an empty label.
            case "NONE"     :
                return context.getString(R.string.gv_itinerary_instruction_road_type_primary);
            default:
                throw new IllegalArgumentException("Some ItineraryInstructionRoadType is not readable (missing " + roadType + ")");
        }
    }
}
