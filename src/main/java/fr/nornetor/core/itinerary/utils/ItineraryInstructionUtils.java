/*
 * Builds the text shown for an ItineraryInstruction, either plain or as HTML with bold names.
 * readableString picks a localized template from the instruction type, and then addStreet resolves
 * the "[ON]" placeholder from getRoadName. readableCardinalDirectionString instead fills an
 * orientation template when the instruction has a cardinal direction, and otherwise falls back to
 * readableString. getRoadName substitutes a localized road-type label when a bike or pedestrian
 * road has no name.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.utils.Strings;

public class ItineraryInstructionUtils
{
    public static String toReadableHtmlString(Context context, ItineraryInstruction instruction)
    {
        return readableString(context, instruction, true);
    }

    public static String toReadableString(Context context, ItineraryInstruction instruction)
    {
        return readableString(context, instruction,false);
    }

    /**
     * Always plain text. When cardinalDirection is null, the result is the same as
     * toReadableString.
     */
    public static String toReadableCardinalDirectionString(Context context, ItineraryInstruction instruction)
    {
        return readableCardinalDirectionString(context, instruction, false);
    }

    private static String readableCardinalDirectionString(Context context, ItineraryInstruction instruction, boolean isHtmlFormatted)
    {
        String msg;

        // Computed before the null check, but only used when a cardinal direction is present.
        String temp = getRoadName(context, instruction);

        msg = context.getString(R.string.gv_navigation_take_orientation);

        if (instruction.cardinalDirection != null)
        {
            // cardinalDirection must be a full name such as "NorthEast". A short code like "NE"
            // makes ItineraryInstructionCardinalDirectionUtils.toReadableString throw.
            msg = msg.replace("[ORIENTATION]", (isHtmlFormatted ? "<b>" : "") + ItineraryInstructionCardinalDirectionUtils.toReadableString(context, instruction.cardinalDirection) + (isHtmlFormatted ? "</b>" : ""));

            if(!Strings.isNullOrEmpty(temp))
            {
                // The road name is appended to the end of the whole message, not placed where
                // "[ON]" stood. Unlike addStreet, hyphens in the name are kept in plain mode.
                msg = msg.replace("[ON]", context.getString(R.string.gv_navigation_on)) + (isHtmlFormatted ? " <b>" : " ") + temp + (isHtmlFormatted ? "</b>" : "");
            }
            else
                msg = msg.replace("[ON]", "");
        }
        else
            msg = readableString(context, instruction, isHtmlFormatted);

        return msg;
    }        

    private static String readableString(Context context, ItineraryInstruction instruction, boolean isHtmlFormatted)
    {
        // Starts empty, so types without a case return "", because addStreet leaves "" unchanged
        // either way. These are ENTER_ROUND_ABOUT, LEAVE_ROUND_ABOUT, STAY_ON_ROUND_ABOUT,
        // LEAVE_AGAINST_ALLOWED_DIRECTION and START_AT_END_OF_STREET. A null type throws
        // NullPointerException from the switch.
        String msg = "";

        switch (instruction.type)
        {
            case "REACHED_YOUR_DESTINATION":
            {
                msg = context.getString(R.string.gv_navigation_reached_destination);
            } break;
            case "TURN_RIGHT":
            {
                msg = context.getString(R.string.gv_navigation_turn_right);
            } break;
            case "TURN_SHARP_RIGHT":
            {
                msg = context.getString(R.string.gv_navigation_turn_sharp_right);
            } break;
            case "TURN_SLIGHT_RIGHT":
            {
                msg = context.getString(R.string.gv_navigation_turn_slight_right);
            } break;
            case "TURN_LEFT":
            {
                msg = context.getString(R.string.gv_navigation_turn_left);
            } break;
            case "TURN_SHARP_LEFT":
            {
                msg = context.getString(R.string.gv_navigation_turn_sharp_left);
            } break;
            case "TURN_SLIGHT_LEFT":
            {
                msg = context.getString(R.string.gv_navigation_turn_slight_left);
            } break;
            case "TAKE_SHARED_BIKE":
            {
                msg = context.getString(R.string.gv_navigation_shared_bike_take);
                // Reads instruction.section, so a shared-bike instruction needs a non-null
                // section. In HTML mode the system name is bolded where "[SHARED_BIKE]" stands.
                msg = isHtmlFormatted ? msg.replace("[SHARED_BIKE]", "<b>" + instruction.section.bikeSharingSystemName + "</b>") : msg.replace("[SHARED_BIKE]", instruction.section.bikeSharingSystemName);
            } break;
            case "DROP_SHARED_BIKE":
            {
                msg = context.getString(R.string.gv_navigation_shared_bike_drop);
                msg = isHtmlFormatted ? msg.replace("[SHARED_BIKE]", "<b>" + instruction.section.bikeSharingSystemName + "</b>") : msg.replace("[SHARED_BIKE]", instruction.section.bikeSharingSystemName);
            } break;
            case "ROUND_ABOUT_EXIT_1":
            {
                // The first number after the resource ID picks the plural form and the second
                // fills the format argument. For example, ROUND_ABOUT_EXIT_3 uses the form for 3
                // with 3 inserted.
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 1, 1);
            } break;
            case "ROUND_ABOUT_EXIT_2":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 2, 2);
            } break;
            case "ROUND_ABOUT_EXIT_3":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 3, 3);
            } break;
            case "ROUND_ABOUT_EXIT_4":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 4, 4);
            } break;
            case "ROUND_ABOUT_EXIT_5":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 5, 5);
            } break;
            case "ROUND_ABOUT_EXIT_6":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 6, 6);
            } break;
            case "ROUND_ABOUT_EXIT_7":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 7, 7);
            } break;
            case "ROUND_ABOUT_EXIT_8":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 8, 8);
            } break;
            case "ROUND_ABOUT_EXIT_9":
            {
                msg = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 9, 9);
            } break;
            case "GO_STRAIGHT"    :
            // HEAD_ON shares the go-straight text, but only GO_STRAIGHT gets the straight-forward
            // fill in addStreet when there is no road name.
            case "HEAD_ON"        :
            {
                msg = context.getString(R.string.gv_navigation_go_straight);
            } break;
            case "ENTER_AGAINST_ALLOWED_DIRECTION":
            {
                msg = context.getString(R.string.gv_navigation_enter_against_allowed_direction);
            } break;
            case "U_TURN":
            {
                msg = context.getString(R.string.gv_navigation_u_turn);
            } break;
            case "TAKE_PUBLIC_TRANSPORT":
            {
                msg = context.getString(R.string.gv_navigation_public_transport_take);
            } break;
            case "LEAVE_PUBLIC_TRANSPORT":
            {
                msg = context.getString(R.string.gv_navigation_public_transport_leave);
            } break;
            case "CROSSING":
            {
                msg = context.getString(R.string.gv_navigation_crossing);
            } break;
            case "REACHED_THE_STATION":
            {
                msg = context.getString(R.string.gv_navigation_reached_destination_station);
            } break;
            case "ELEVATOR":
            {
                msg = context.getString(R.string.gv_navigation_elevator);
            } break;
            case "UNKNOWN":
            {
                msg = context.getString(R.string.gv_navigation_unknown_direction);
            } break;
            case "REACH_VIA_LOCATION":
            {
                msg = context.getString(R.string.gv_navigation_reach_via_location);
            } break;
        }

        // Runs for every type, so any "[ON]" left in a template is resolved or removed before
        // returning.
        msg = addStreet(context, instruction, msg, isHtmlFormatted);

        return msg;
    }

    /**
     * A non-empty roadName always wins. Otherwise, ten bike and pedestrian types get their
     * localized label; for example, a null roadName with roadType "ZONE30" gives the living-street
     * label. Other types return roadName as it is, which may be null or "". roadType is only
     * dereferenced when roadName is empty, and then it must be non-null.
     */
    public static String getRoadName(Context context, ItineraryInstruction instruction)
    {
        String temp;
        if (Strings.isNullOrEmpty(instruction.roadName)
                && (instruction.roadType.equals("CYCLEWAY")
                    || instruction.roadType.equals("LANE")
                    || instruction.roadType.equals("GREENWAY")
                    || instruction.roadType.equals("OPPOSITE")
                    || instruction.roadType.equals("SHAREBUSWAY")
                    || instruction.roadType.equals("PEDESTRIAN")
                    || instruction.roadType.equals("FOOTWAY")
                    || instruction.roadType.equals("LIVINGSTREET")
                    || instruction.roadType.equals("ZONE30")
                    || instruction.roadType.equals("STEPS")))
        {
            temp = ItineraryInstructionRoadTypeUtils.toReadableString(context, instruction.roadType);
        }
        else
            temp = instruction.roadName;
        return temp;
    }

    private static String addStreet(Context context, ItineraryInstruction instruction, String msg, boolean isHtmlFormatted)
    {
        // In plain mode the road name is bolded or de-hyphenated here, so "Rue-de-la-Paix" becomes
        // "Rue de la Paix".
        String temp = getRoadName(context, instruction);

        // A road name is only added when the template contains "[ON]". The placeholder becomes the
        // localized "on" text, followed by a space and the name, bolded in HTML. Without a road
        // name, GO_STRAIGHT gets the straight-forward text and every other type simply drops the
        // placeholder.
        if (!Strings.isNullOrEmpty(temp))
            msg = msg.contains("[ON]") ? msg.replace("[ON]", context.getString(R.string.gv_navigation_on)) + " " + (isHtmlFormatted ? "<b>" + temp + "</b>" : temp.replace("-", " ")) : msg;
        else if (instruction.type.equals("GO_STRAIGHT"))
            msg = msg.replace("[ON]", context.getString(R.string.gv_navigation_straight_forward));
        else
            msg = msg.replace("[ON]", "");

        return msg;
    }
}
