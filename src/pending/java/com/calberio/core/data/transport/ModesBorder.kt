package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.calberio.core.R.drawable
import com.calberio.design.R.bool
import com.calberio.design.R.color
import com.calberio.design.R.string
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Modes.*
import com.`is`.android.sharedextensions.getSafeString

/**
 * Filled on first lookup per mode and never cleared, so a later change of resources (locale, night
 * mode) keeps the first value read for that mode.
 */
private val borderTypeCache: MutableMap<Modes, BorderType> = mutableMapOf()

/**
 * Holds the result per mode, so a mode whose flag lookup threw caches true and is not retried.
 */
private val colorTintCache: MutableMap<Modes, Boolean> = mutableMapOf()

/**
 * A mode without an override is cached as null, and null is returned from then on without building
 * the color again.
 */
private val borderColorTintCache: MutableMap<Modes, Int?> = mutableMapOf()

// Falls back to true when the mode has no tint flag or the resource can't be read
fun Modes?.shouldBeColorTinted(resources: Resources): Boolean {
    return this?.let {
        colorTintCache.getOrPut(it) {
            try {
                resources.getBoolean(
                    when (it) {
                        BIKE -> bool.pbike_mode_border_tint_color
                        RIDESHARING -> bool.ridesharing_mode_border_tint_color
                        BIKESHARINGSTATION -> bool.bikesharingstation_mode_border_tint_color
                        SECUREBIKEPARK, BIKEPARK -> bool.secure_bike_park_mode_border_tint_color
                        BIKESHARING -> bool.bike_mode_border_tint_color
                        BUS -> bool.bus_mode_border_tint_color
                        METRO -> bool.metro_mode_border_tint_color
                        RAPIDTRANSIT -> bool.rapidtransit_mode_border_tint_color
                        // LOCALTRAIN reads the rapid transit flag, while its override color below
                        // uses the train rapid transit resource.
                        LOCALTRAIN -> bool.rapidtransit_mode_border_tint_color
                        TRAIN_RAPIDTRANSIT -> bool.train_rapidtransit_mode_border_tint_color
                        TRAIN, REGIONALRAIL -> bool.train_mode_border_tint_color
                        TRAM -> bool.tram_mode_border_tint_color
                        FUNICULAR -> bool.funicular_mode_border_tint_color
                        RAILSHUTTLE -> bool.railshuttle_mode_border_tint_color
                        FERRY -> bool.ferry_mode_border_tint_color
                        TOD -> bool.tod_mode_border_tint_color
                        PARK -> bool.park_mode_border_tint_color
                        PARKANDRIDE -> bool.parkandride_mode_border_tint_color
                        CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> bool.carsharing_mode_border_tint_color
                        CAR -> bool.car_mode_border_tint_color
                        SCOOTER, FREEFLOATINGSCOOTER -> bool.scooter_mode_border_tint_color
                        else -> 0
                    }
                )
            } catch (e: Exception) {
                true
            }
        }
    } ?: true
}

@ColorInt
fun Modes?.borderTintOverride(context: Context): Int? {
    return this?.let {
        val resources = context.resources
        val theme = context.theme
        fun getColor(colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, theme)
        // The color is resolved with the theme of the first context that asks for this mode; other
        // contexts reuse that cached value.
        borderColorTintCache.getOrPut(it) {
            when (it) {
                // BIKEPARK takes the bike override here, but uses the secure bike park entry for
                // its tint flag and icon style.
                BIKE, BIKEPARK -> getColor(color.pbike_mode_border_color_override)
                RIDESHARING -> getColor(color.ridesharing_mode_border_color_override)
                BIKESHARINGSTATION -> getColor(color.bikesharingstation_mode_border_color_override)
                SECUREBIKEPARK -> getColor(color.secure_bike_park_mode_border_color_override)
                BIKESHARING -> getColor(color.bike_mode_border_color_override)
                METRO -> getColor(color.metro_mode_border_color_override)
                RAPIDTRANSIT -> getColor(color.rapidtransit_mode_border_color_override)
                LOCALTRAIN -> getColor(color.train_rapidtransit_mode_border_color_override)
                TRAIN_RAPIDTRANSIT -> getColor(color.train_rapidtransit_mode_border_color_override)
                TRAIN, REGIONALRAIL -> getColor(color.train_mode_border_color_override)
                RAILSHUTTLE -> getColor(color.railshuttle_mode_border_color_override)
                PARK -> getColor(color.park_mode_border_color_override)
                PARKANDRIDE -> getColor(color.parkandride_mode_border_color_override)
                CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> getColor(color.carsharing_mode_border_color_override)
                // CAR uses a differently named resource from the other override colors.
                CAR -> getColor(color.car_mode_border_tint_color_override)
                SCOOTER, FREEFLOATINGSCOOTER -> getColor(color.scooter_mode_border_color_override)
                else -> null
            }
        }
    }
}

/**
 * A null mode is never cached and always maps to Circle.
 */
fun Modes?.borderType(context: Context): BorderType =
    this?.let {
        borderTypeCache.getOrPut(it) {
            val iconStyleRes = when (it) {
                BIKE -> string.pbike_mode_icon_style
                RIDESHARING -> string.ridesharing_mode_icon_style
                BIKESHARINGSTATION -> string.bikesharingstation_mode_icon_style
                SECUREBIKEPARK, BIKEPARK -> string.secure_bike_park_mode_icon_style
                BIKESHARING -> string.bike_mode_icon_style
                WALK -> string.walk_mode_icon_style
                BUS -> string.bus_mode_icon_style
                METRO -> string.metro_mode_icon_style
                RAPIDTRANSIT -> string.rapidtransit_mode_icon_style
                LOCALTRAIN -> string.rapidtransit_mode_icon_style
                TRAIN_RAPIDTRANSIT -> string.train_rapidtransit_mode_icon_style
                TRAIN, REGIONALRAIL -> string.train_mode_icon_style
                TRAM -> string.tram_mode_icon_style
                FUNICULAR -> string.funicular_mode_icon_style
                RAILSHUTTLE -> string.railshuttle_mode_icon_style
                FERRY -> string.ferry_mode_icon_style
                TOD -> string.tod_mode_icon_style
                PARK -> string.park_mode_icon_style
                PARKANDRIDE -> string.parkandride_mode_icon_style
                CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> string.carsharing_mode_icon_style
                CAR -> string.car_mode_icon_style
                SCOOTER, FREEFLOATINGSCOOTER -> string.scooter_mode_icon_style
                WAITING -> string.waiting_mode_icon_style
                else -> null
            }
            // A null resource id (modes not listed above) gives a null string, which falls back to
            // "circle" like a missing value.
            val iconStyle = context.getSafeString(iconStyleRes)
            BorderType.fromString(iconStyle ?: "circle")
        }
    } ?: BorderType.Circle

/**
 * Circle and unknown or null types honour the caller's default; the shaped borders always use
 * their own drawable, and None has no inner drawable.
 */
@DrawableRes
fun BorderType?.innerDrawable(@DrawableRes defaultDrawableRes: Int? = null) =
    when (this) {
        BorderType.Circle -> defaultDrawableRes ?: drawable.ic_mode_circle
        BorderType.RoundedRectangle -> drawable.ic_mode_round_rectangle
        BorderType.BorderHorizontal -> drawable.ic_mode_border_horizontal
        BorderType.None -> null
        else -> defaultDrawableRes ?: drawable.ic_mode_circle
    }

/**
 * Same fallback rules as innerDrawable, for the outer layer.
 */
@DrawableRes
fun BorderType?.outerDrawable(@DrawableRes defaultDrawableRes: Int? = null) =
    when (this) {
        BorderType.Circle -> defaultDrawableRes ?: drawable.ic_mode_outer_circle
        BorderType.RoundedRectangle -> drawable.ic_mode_outer_round_rectangle
        BorderType.BorderHorizontal -> drawable.ic_mode_outer_border_horizontal
        BorderType.None -> null
        else -> defaultDrawableRes ?: drawable.ic_mode_outer_circle
    }

/**
 * Map variant of the border; None and null give no drawable, and no caller default is accepted.
 */
@DrawableRes
fun BorderType?.borderDrawable() =
    when (this) {
        BorderType.Circle -> drawable.ic_mode_outer_circle_border_map
        BorderType.RoundedRectangle -> drawable.ic_mode_outer_round_rectangle_border_map
        BorderType.BorderHorizontal -> drawable.ic_mode_outer_border_horizontal_border_map
        else -> null
    }
