/*
 * Turns cardinal direction codes into full direction names, and full names into localized text.
 * fromString accepts either a short code such as "NW" or a full name already in values(), and
 * returns the full name. toReadableString only matches full names, so raw input should go through
 * fromString first. Both methods throw IllegalArgumentException for anything they do not
 * recognize.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionCardinalDirectionUtils
{
    /**
     * Shared cache of the full direction names. It stays null until values() first runs, and
     * Arrays.asList makes it fixed-size, so add or remove would throw.
     */
    static List<String> values = null;

    public static String fromString(String value)
    {
        switch(value)
        {
            case "N":
                return "North";
            case "E":
                return "East";
            case "S":
                return "South";
            case "W":
                return "West";
            case "NW":
                return "NorthWest";
            case "NE":
                return "NorthEast";
            case "SW":
                return "SouthWest";
            case "SE":
                return "SouthEast";
            default:
                // A full name passes through unchanged, so "NorthEast" returns "NorthEast".
                // Matching is exact and case-sensitive, so "north" is not in the list and throws.
                // A null value never gets here, because switching on a null String throws
                // NullPointerException.
                if(ItineraryInstructionCardinalDirectionUtils.values().contains(value))
                    return value;
                throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not parsable (missing " + value + ")");
        }
    }

    public static List<String> values()
    {
        // Built on the first call, then reused by every later call and by fromString.
        if(values == null)
        {
            values = Arrays.asList(
                    "East",
                    "North",
                    "NorthEast",
                    "NorthWest",
                    "South",
                    "SouthEast",
                    "SouthWest",
                    "West"
            );
        }
        return values;
    }

    public static String toReadableString(Context context, String cardinalDirection)
    {
        // Only the eight full names have a case here. A short code such as "N" falls to default
        // and throws, even though fromString accepts it.
        switch(cardinalDirection)
        {
            case "North":     return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north);
            case "NorthEast": return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_east);
            case "NorthWest": return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_north_west);
            case "South":     return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south);
            case "SouthWest": return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_west);
            case "SouthEast": return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_south_east);
            case "West":      return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_west);
            case "East":      return context.getString(R.string.gv_itinerary_instruction_cardinal_direction_east);
            default: throw new IllegalArgumentException("Some ItineraryInstructionCardinalDirection is not readable (missing " + cardinalDirection + ")");
        }
    }
}
