/*
 * Context helpers that turn transit codes into display resources and check that resources exist.
 * Disruption levels 101, 102 and 103 map to a color, a label and an icon. Physical mode ids such
 * as "physical_mode:Bus" map to an icon and a name, falling back to a generic icon and an empty
 * name. generateUIColor chooses between a color resource and a color string. The verify functions
 * turn a missing resource into a RuntimeException whose message says what to set.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garlato.navitia.sdk.engine.design.R
import com.garlato.navitia.sdk.engine.design.UIColor
import com.garlato.navitia.sdk.engine.toolbox.extension.getColorCompat
import com.garlato.navitia.sdk.engine.toolbox.extension.getDrawableCompat

/**
 * Add the realtime icon, tinted with the given color, to the left of the provided text
 */
fun Context.addRealtimeIcon(text: String, @ColorInt tintColor: Int) = getDrawableCompat(R.drawable.ic_real_time)!!.let {

    // ImageSpan draws the drawable at its bounds, so without these fixed 32 by 32 pixel bounds the
    // icon would have no size.
    it.setBounds(0, 0, 32, 32)
    it.setTint(tintColor)

    // The icon span replaces the first of the two leading spaces, and the second space separates
    // the icon from the text; "Line A" becomes icon, space, "Line A".
    SpannableString("  $text").apply {
        // The span covers only index 0, and ALIGN_BASELINE puts the bottom of the icon on the text
        // baseline.
        setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

/**
 * Disruption level color
 */
@Suppress("UNUSED_EXPRESSION")
@ColorInt
fun Context.disruptionColor(disruptionLevel: Int) =
    when (disruptionLevel) {
        // Any level other than 101 to 103 returns 0, which as a ColorInt is fully transparent.
        101 -> getColorCompat(R.color.disruptionInformation)
        102 -> getColorCompat(R.color.disruptionNonBlocking)
        103 -> getColorCompat(R.color.disruptionBlocking)
        else -> 0
    }

fun Context.disruptionString(disruptionLevel: Int) =
    when (disruptionLevel) {
        // Unknown levels give an empty label, in line with the transparent color fallback above.
        101 -> getString(R.string.disruption_information)
        102 -> getString(R.string.disruption_non_blocking)
        103 -> getString(R.string.disruption_blocking)
        else -> ""
    }

/**
 * @param disruptionLevel 101 (information), 102 (non blocking) or 103 (blocking); any other value looks up resource -1
 */
fun Context.disruptionIcon(disruptionLevel: Int) =
        getDrawableCompat(when (disruptionLevel) {
            101 -> R.drawable.ic_disruption_information
            102 -> R.drawable.ic_disruption_non_blocking
            103 -> R.drawable.ic_disruption_blocking
            else -> -1
        })

/**
 * Physical mode icon, from the physical mode id
 */
@Suppress("UNUSED_EXPRESSION")
fun Context.physicalModeIcon(id: String) = getDrawableCompat(when (id) {
    "physical_mode:Coach" -> R.drawable.ic_physical_mode_coach
    "physical_mode:Ferry" -> R.drawable.ic_physical_mode_ferry
    "physical_mode:Metro" -> R.drawable.ic_physical_mode_metro
    "physical_mode:Train" -> R.drawable.ic_physical_mode_train
    "physical_mode:Bike" -> R.drawable.ic_connection_mode_bike
    "physical_mode:Boat" -> R.drawable.ic_physical_mode_ferry
    "physical_mode:Taxi" -> R.drawable.ic_physical_mode_taxi
    "physical_mode:Funicular" -> R.drawable.ic_physical_mode_funicular
    "physical_mode:Tramway" -> R.drawable.ic_physical_mode_tramway
    "physical_mode:Air" -> R.drawable.ic_physical_mode_air
    "physical_mode:Bus" -> R.drawable.ic_physical_mode_bus
    "physical_mode:Car" -> R.drawable.ic_connection_mode_car
    "physical_mode:RailShuttle" -> R.drawable.ic_physical_mode_train
    "physical_mode:BikeSharingService" -> R.drawable.ic_connection_mode_bike_sharing_service
    "physical_mode:CheckIn" -> R.drawable.ic_physical_mode_air
    "physical_mode:RapidTransit" -> R.drawable.ic_physical_mode_train
    "physical_mode:CheckOut" -> R.drawable.ic_physical_mode_air
    "physical_mode:LocalTrain" -> R.drawable.ic_physical_mode_train
    "physical_mode:BusRapidTransit" -> R.drawable.ic_physical_mode_bus
    "physical_mode:SuspendedCableCar" -> R.drawable.ic_physical_mode_funicular
    "physical_mode:Shuttle" -> R.drawable.ic_physical_mode_shuttle
    "physical_mode:LongDistanceTrain" -> R.drawable.ic_physical_mode_train
    else -> R.drawable.ic_physical_mode_unknown
})!!.mutate()

/**
 * Physical mode name, from the physical mode id
 */
@Suppress("UNUSED_EXPRESSION")
fun Context.physicalModeName(id: String) = when (id) {
    "physical_mode:Coach" -> getString(R.string.physical_mode_coach)
    "physical_mode:Ferry" -> getString(R.string.physical_mode_ferry)
    "physical_mode:Metro" -> getString(R.string.physical_mode_metro)
    "physical_mode:Train" -> getString(R.string.physical_mode_train)
    "physical_mode:Bike" -> getString(R.string.physical_mode_bike)
    "physical_mode:Boat" -> getString(R.string.physical_mode_boat)
    "physical_mode:Taxi" -> getString(R.string.physical_mode_taxi)
    "physical_mode:Funicular" -> getString(R.string.physical_mode_funicular)
    "physical_mode:Tramway" -> getString(R.string.physical_mode_tramway)
    "physical_mode:Air" -> getString(R.string.physical_mode_air)
    "physical_mode:Bus" -> getString(R.string.physical_mode_bus)
    "physical_mode:Car" -> getString(R.string.physical_mode_bus_car)
    "physical_mode:RailShuttle" -> getString(R.string.physical_mode_rail_shuttle)
    "physical_mode:BikeSharingService" -> getString(R.string.physical_mode_bike_sharing_service)
    "physical_mode:CheckIn" -> getString(R.string.physical_mode_check_in)
    "physical_mode:RapidTransit" -> getString(R.string.physical_mode_rapid_transit)
    "physical_mode:CheckOut" -> getString(R.string.physical_mode_check_out)
    "physical_mode:LocalTrain" -> getString(R.string.physical_mode_local_train)
    "physical_mode:BusRapidTransit" -> getString(R.string.physical_mode_bus_rapid_transit)
    "physical_mode:SuspendedCableCar" -> getString(R.string.physical_mode_suspended_cable_car)
    "physical_mode:Shuttle" -> getString(R.string.physical_mode_shuttle)
    "physical_mode:LongDistanceTrain" -> getString(R.string.physical_mode_long_distance_train)
    else -> ""
}


/**
 * Returns the color for a themable item. -1 marks an unset resource: a set resource wins,
 * otherwise colorString is passed to UIColor.from, and with neither it is UIColor.from(0). For
 * example, colorRes -1 with "#FF0000" takes the second branch, while a real resource id is first
 * checked by verifyColorRes.
 */
fun Context.generateUIColor(
        @ColorRes colorRes : Int,
        colorString : String,
        label : String,
        className : String
): UIColor = when {
    // This both-missing case must come before the colorString branch, which would otherwise
    // receive an empty string.
    colorRes == -1 && colorString.isEmpty() -> UIColor.from(0)
    colorRes == -1 -> UIColor.from(colorString)
    else -> {
        // The label feeds the error message, so a missing "background" resource reports that
        // 'background color' was not set from className.
        verifyColorRes(colorRes, "$label color", className)
        UIColor.from(getColorCompat(colorRes))
    }
}

/**
 * Resolves the color only to see whether the lookup throws; the value is discarded.
 */
fun Context.verifyColorRes(@ColorRes colorRes : Int, missingItem : String = "", className : String = "") {
    try {
        getColorCompat(colorRes)
    } catch (e: Exception) {
        // The specific message is used only when both missingItem and className are given;
        // otherwise the generic message quotes the raw resource id.
        throw RuntimeException(if (missingItem.isNotEmpty() && className.isNotEmpty()) "You forgot to set '$missingItem' from $className class"
        else "Color $colorRes does not exist. Verify your color resources.")
    }
}

/**
 * Stricter than verifyColorRes: a string that resolves but is empty also counts as missing.
 */
fun Context.verifyStringRes(@StringRes stringRes : Int, missingItem : String = "", className : String = "") {
    try {
        val result = getString(stringRes)
        if (result.isEmpty())
            // Thrown only to reach the catch below, so an empty string and a failed lookup give
            // the same message.
            throw Exception()
    } catch (e: Exception) {
        throw RuntimeException(if (missingItem.isNotEmpty() && className.isNotEmpty()) "You forgot to set '$missingItem' from $className class"
        else "String $stringRes does not exist. Verify your string resources.")
    }
}

/**
 * A null drawable counts as missing, the same as a lookup that throws.
 */
fun Context.verifyDrawableRes(@DrawableRes drawableRes : Int, drawableResId : String = "") {
    try {
        val result = getDrawableCompat(drawableRes)
        if (result == null)
            throw Exception()
    } catch (e: Exception) {
        // Without a readable name the id is shown in hex, so resource 255 appears as 0xff.
        throw RuntimeException("Drawable ${if (drawableResId.isNotEmpty()) drawableResId else "0x${Integer.toHexString(drawableRes)}"} does not exist. Verify your drawable resources.")
    }
}
