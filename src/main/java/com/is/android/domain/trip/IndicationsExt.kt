/*
 * Maps a route indication's icon code to a direction drawable, so each instruction step can show
 * an arrow. The match is by substring, so any icon text that contains a listed code gets that
 * code's drawable.
 */
package com.`is`.android.domain.trip

import android.text.TextUtils
import com.calberio.instantbase.model.trip.results.Indication
import com.`is`.android.R

/**
 * Convert route instruction modifier into drawable resource id
 */
fun Indication.getIconResId(): Int {
    // Branches are tested from top to bottom, and the first code found inside icon wins. For
    // example, "ENTER_ROUND_ABOUT_EXIT_2" returns the straight arrow from the ENTER_ROUND_ABOUT
    // branch, never a numbered roundabout, so reordering the branches changes results.
    return when {
        // A null or empty icon returns 0 before any contains call, and unmatched codes also return
        // 0. Since 0 is not a valid resource id, callers can treat it as no icon.
        TextUtils.isEmpty(this.icon) -> 0
        icon.contains("UNKNOWN") -> {
            R.drawable.ic_directions_unknown
        }
        icon.contains("GO_STRAIGHT") -> {
            R.drawable.ic_directions_straight
        }
        // Slight, normal and sharp right turns share one drawable, and the three left turns below
        // do the same.
        icon.contains("TURN_SLIGHT_RIGHT") -> {
            R.drawable.ic_directions_right
        }
        icon.contains("TURN_RIGHT") -> {
            R.drawable.ic_directions_right
        }
        icon.contains("TURN_SHARP_RIGHT") -> {
            R.drawable.ic_directions_right
        }
        icon.contains("U_TURN") -> {
            R.drawable.ic_directions_uturn
        }
        icon.contains("TURN_SLIGHT_LEFT") -> {
            R.drawable.ic_directions_left
        }
        icon.contains("TURN_LEFT") -> {
            R.drawable.ic_directions_left
        }
        icon.contains("TURN_SHARP_LEFT") -> {
            R.drawable.ic_directions_left
        }
        // Heading on, entering, leaving or staying on a roundabout, and reaching a via point, all
        // fall back to the straight arrow.
        icon.contains("HEAD_ON") -> {
            R.drawable.ic_directions_straight
        }
        icon.contains("ENTER_ROUND_ABOUT") -> {
            R.drawable.ic_directions_straight
        }
        icon.contains("LEAVE_ROUND_ABOUT") -> {
            R.drawable.ic_directions_straight
        }
        icon.contains("STAY_ON_ROUND_ABOUT") -> {
            R.drawable.ic_directions_straight
        }
        // Exits 1 to 9 each get their own numbered roundabout drawable.
        icon.contains("ROUND_ABOUT_EXIT_1") -> {
            R.drawable.ic_directions_roundabout_1
        }
        icon.contains("ROUND_ABOUT_EXIT_2") -> {
            R.drawable.ic_directions_roundabout_2
        }
        icon.contains("ROUND_ABOUT_EXIT_3") -> {
            R.drawable.ic_directions_roundabout_3
        }
        icon.contains("ROUND_ABOUT_EXIT_4") -> {
            R.drawable.ic_directions_roundabout_4
        }
        icon.contains("ROUND_ABOUT_EXIT_5") -> {
            R.drawable.ic_directions_roundabout_5
        }
        icon.contains("ROUND_ABOUT_EXIT_6") -> {
            R.drawable.ic_directions_roundabout_6
        }
        icon.contains("ROUND_ABOUT_EXIT_7") -> {
            R.drawable.ic_directions_roundabout_7
        }
        icon.contains("ROUND_ABOUT_EXIT_8") -> {
            R.drawable.ic_directions_roundabout_8
        }
        icon.contains("ROUND_ABOUT_EXIT_9") -> {
            R.drawable.ic_directions_roundabout_9
        }
        icon.contains("REACHED_YOUR_DESTINATION") -> {
            R.drawable.ic_directions_reached
        }
        icon.contains("REACH_VIA_LOCATION") -> {
            R.drawable.ic_directions_straight
        }
        else -> 0
    }
}
