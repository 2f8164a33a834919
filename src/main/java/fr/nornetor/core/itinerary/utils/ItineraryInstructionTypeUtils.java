/*
 * Holds the instruction type names, validates strings against them, and chooses the drawable
 * resource ID for an instruction's icon. The two public drawable methods both go through the
 * private three-argument lookup. One asks for the in-app icon and the other for the notification
 * icon, and both pass false for the watch flag. The lookup never throws for an unmatched type: it
 * falls back to a transparent shape. fromString, by contrast, throws for any string outside
 * values().
 */
package fr.nornetor.core.itinerary.utils;

import fr.nornetor.core.R;

import java.util.Arrays;
import java.util.List;

public class ItineraryInstructionTypeUtils
{
    /**
     * Shared cache filled on first call to values() and used by fromString.
     */
    static List<String> values = null;

    public static String fromString(String value)
    {
        // Exact, case-sensitive membership test. A valid value is returned as the same string, not
        // a normalized copy.
        if(values().contains(value))
            return value;
        throw new IllegalArgumentException("Some ItineraryInstructionType is not parsable (missing " + value + ")");
    }

    public static List<String> values()
    {
        if(values == null)
        {
            values = Arrays.asList(
                    "CROSSING",
                    "ELEVATOR",
                    "ENTER_AGAINST_ALLOWED_DIRECTION",
                    "LEAVE_AGAINST_ALLOWED_DIRECTION",
                    "GO_STRAIGHT",
                    "HEAD_ON",
                    "ENTER_ROUND_ABOUT",
                    "LEAVE_ROUND_ABOUT",
                    "STAY_ON_ROUND_ABOUT",
                    "ROUND_ABOUT_EXIT_1",
                    "ROUND_ABOUT_EXIT_2",
                    "ROUND_ABOUT_EXIT_3",
                    "ROUND_ABOUT_EXIT_4",
                    "ROUND_ABOUT_EXIT_5",
                    "ROUND_ABOUT_EXIT_6",
                    "ROUND_ABOUT_EXIT_7",
                    "ROUND_ABOUT_EXIT_8",
                    "ROUND_ABOUT_EXIT_9",
                    "START_AT_END_OF_STREET",
                    "TAKE_SHARED_BIKE",
                    "DROP_SHARED_BIKE",
                    "TAKE_PUBLIC_TRANSPORT",
                    "LEAVE_PUBLIC_TRANSPORT",
                    "TURN_SHARP_LEFT",
                    "TURN_LEFT",
                    "TURN_SLIGHT_LEFT",
                    "TURN_SLIGHT_RIGHT",
                    "TURN_RIGHT",
                    "TURN_SHARP_RIGHT",
                    "REACHED_THE_STATION",
                    "REACHED_YOUR_DESTINATION",
                    "REACH_VIA_LOCATION",
                    "U_TURN",
                    "UNKNOWN"
            );
        }
        return values;
    }

    public static int getResourceDrawable(String instructionType)
    {
        // In-app icon: isForNotification is false, so the plain drawable of each case is chosen.
        return getResourceDrawable(instructionType,false, false);
    }

    public static int getResourceDrawableForNotification(String instructionType)
    {
        // Notification icon: isForNotification is true and isForWatch is false, so for example
        // TURN_LEFT gives arrow_left_notif.
        return getResourceDrawable(instructionType,true, false);
    }

    /**
     * Each arrow case is a nested ternary. isForNotification is tested first, so isForWatch only
     * matters when a notification icon is wanted; with isForNotification false, the plain drawable
     * wins whatever isForWatch is. A null instructionType throws NullPointerException from the
     * switch.
     */
    private static int getResourceDrawable(String instructionType, boolean isForNotification, boolean isForWatch)
    {
        int resIdDrawable;
        switch (instructionType)
        {
            case "U_TURN":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_uturn_notif_watch : R.drawable.gv_ic_instruction_type_arrow_uturn_notif) : R.drawable.gv_ic_instruction_type_arrow_uturn;
            } break;
            case "TURN_RIGHT":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_notif) : R.drawable.gv_ic_instruction_type_arrow_right;
            } break;
            // All nine exit numbers share one roundabout drawable, so the icon does not show which
            // exit to take. ENTER_ROUND_ABOUT, LEAVE_ROUND_ABOUT and STAY_ON_ROUND_ABOUT have no
            // case and fall to the transparent default.
            case "ROUND_ABOUT_EXIT_1":
            case "ROUND_ABOUT_EXIT_2":
            case "ROUND_ABOUT_EXIT_3":
            case "ROUND_ABOUT_EXIT_4":
            case "ROUND_ABOUT_EXIT_5":
            case "ROUND_ABOUT_EXIT_6":
            case "ROUND_ABOUT_EXIT_7":
            case "ROUND_ABOUT_EXIT_8":
            case "ROUND_ABOUT_EXIT_9":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_roundabout_notif_watch : R.drawable.gv_ic_instruction_type_arrow_roundabout_notif) : R.drawable.gv_ic_instruction_type_arrow_roundabout;
            } break;
            case "TURN_LEFT":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_notif) : R.drawable.gv_ic_instruction_type_arrow_left;
            } break;
            // The in-app icon for arrival types is the arrival drawable. In notifications, though,
            // these three types reuse the go-straight arrow.
            case "REACHED_YOUR_DESTINATION":
            case "REACHED_THE_STATION":
            case "REACH_VIA_LOCATION":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch : R.drawable.gv_ic_instruction_type_arrow_go_straight_notif) : R.drawable.gv_ic_itinerary_arrival;
            } break;
            // LEAVE_AGAINST_ALLOWED_DIRECTION shares the straight arrow, while
            // ENTER_AGAINST_ALLOWED_DIRECTION has no case here and gets the transparent shape.
            case "LEAVE_AGAINST_ALLOWED_DIRECTION":
            case "GO_STRAIGHT":
            case "HEAD_ON":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_go_straight_notif_watch : R.drawable.gv_ic_instruction_type_arrow_go_straight_notif) : R.drawable.gv_ic_instruction_type_arrow_go_straight;
            } break;
            case "TAKE_SHARED_BIKE":
            case "DROP_SHARED_BIKE":
            {
                // Both flags are ignored, so the shared-bike drawable is used in-app and in
                // notifications alike.
                resIdDrawable = R.drawable.gv_ic_biketype_shared;
            } break;
            case "UNKNOWN":
            {
                // Gives the same result as default; the case only makes the mapping of UNKNOWN
                // explicit.
                resIdDrawable = R.drawable.gv_shape_transparent;
            } break;
            case "TURN_SHARP_LEFT":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_sharp_notif) : R.drawable.gv_ic_instruction_type_arrow_left_sharp;
            } break;
            case "TURN_SHARP_RIGHT":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_sharp_notif) : R.drawable.gv_ic_instruction_type_arrow_right_sharp;
            } break;
            case "TURN_SLIGHT_LEFT":
            {
                // Slight turns use the drawables whose names end in "light", with the same
                // three-variant pattern as the other arrows.
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_left_light_notif_watch : R.drawable.gv_ic_instruction_type_arrow_left_light_notif) : R.drawable.gv_ic_instruction_type_arrow_left_light;
            } break;
            case "TURN_SLIGHT_RIGHT":
            {
                resIdDrawable = isForNotification ? (isForWatch ? R.drawable.gv_ic_instruction_type_arrow_right_light_notif_watch : R.drawable.gv_ic_instruction_type_arrow_right_light_notif) : R.drawable.gv_ic_instruction_type_arrow_right_light;
            } break;
            default:
            {
                // Reached by listed types without a case (CROSSING, ELEVATOR, the three non-exit
                // roundabout types, START_AT_END_OF_STREET, TAKE_PUBLIC_TRANSPORT,
                // LEAVE_PUBLIC_TRANSPORT, ENTER_AGAINST_ALLOWED_DIRECTION) and by any unlisted
                // string. Each of these shows a transparent shape instead of failing.
                resIdDrawable = R.drawable.gv_shape_transparent;
            }
        }
        return resIdDrawable;
    }
}
