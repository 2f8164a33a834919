/*
 * Works out how a transport mode's icon border should look, from per-mode booleans, colors and
 * style strings in the design resources. shouldBeColorTinted, borderTintOverride and borderType
 * each read a resource the first time a mode is asked for and cache the answer in a file-private
 * map. Later calls reuse the cached value even if a different Context, theme or configuration is
 * passed. The BorderType from borderType then goes to innerDrawable, outerDrawable and
 * borderDrawable, which pick the drawable resources that draw that shape.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Modes.*
import com.`is`.android.sharedextensions.getSafeString

/**
 * Shape per mode, filled only by borderType. Nothing in this file removes entries, so each mode is
 * resolved once per process.
 */
private val borderTypeCache: MutableMap<Modes, BorderType> = mutableMapOf()

/**
 * Tint flag per mode, filled only by shouldBeColorTinted, including the fallback true stored after
 * a failed read.
 */
private val colorTintCache: MutableMap<Modes, Boolean> = mutableMapOf()

/**
 * Values can be null. getOrPut treats a stored null as missing, so a mode with no override runs
 * its when again on every call instead of reading the cache.
 */
private val borderColorTintCache: MutableMap<Modes, Int?> = mutableMapOf()

// Falls back to true when the mode has no tint flag or the resource can't be read
fun Modes?.shouldBeColorTinted(resources: Resources): Boolean {
    // A null mode never reaches the cache and ends at the elvis with true.
    return this?.let {
        colorTintCache.getOrPut(it) {
            try {
                // Modes without a branch, such as WALK or WAITING, pass 0. That is not a valid
                // resource id, so getBoolean throws, the catch returns true, and true is cached
                // for that mode.
                resources.getBoolean(
                    when (it) {
                        BIKE -> DesignR.bool.pbike_mode_border_tint_color
                        RIDESHARING -> DesignR.bool.ridesharing_mode_border_tint_color
                        BIKESHARINGSTATION -> DesignR.bool.bikesharingstation_mode_border_tint_color
                        SECUREBIKEPARK, BIKEPARK -> DesignR.bool.secure_bike_park_mode_border_tint_color
                        BIKESHARING -> DesignR.bool.bike_mode_border_tint_color
                        BUS -> DesignR.bool.bus_mode_border_tint_color
                        METRO -> DesignR.bool.metro_mode_border_tint_color
                        RAPIDTRANSIT -> DesignR.bool.rapidtransit_mode_border_tint_color
                        LOCALTRAIN -> DesignR.bool.rapidtransit_mode_border_tint_color
                        TRAIN_RAPIDTRANSIT -> DesignR.bool.train_rapidtransit_mode_border_tint_color
                        TRAIN, REGIONALRAIL -> DesignR.bool.train_mode_border_tint_color
                        TRAM -> DesignR.bool.tram_mode_border_tint_color
                        FUNICULAR -> DesignR.bool.funicular_mode_border_tint_color
                        RAILSHUTTLE -> DesignR.bool.railshuttle_mode_border_tint_color
                        FERRY -> DesignR.bool.ferry_mode_border_tint_color
                        TOD -> DesignR.bool.tod_mode_border_tint_color
                        PARK -> DesignR.bool.park_mode_border_tint_color
                        PARKANDRIDE -> DesignR.bool.parkandride_mode_border_tint_color
                        CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> DesignR.bool.carsharing_mode_border_tint_color
                        CAR -> DesignR.bool.car_mode_border_tint_color
                        SCOOTER, FREEFLOATINGSCOOTER -> DesignR.bool.scooter_mode_border_tint_color
                        else -> 0
                    }
                )
            } catch (e: Exception) {
                // Catches any exception, not only a missing resource. Because this runs inside
                // getOrPut, the fallback is stored and the read is not retried for that mode.
                true
            }
        }
    } ?: true
}

/**
 * Returns a resolved color int, not a resource id, or null when the mode has no override. BUS,
 * TRAM, FUNICULAR, FERRY, TOD, WALK and any unlisted mode take the else branch.
 */
@ColorInt
fun Modes?.borderTintOverride(context: Context): Int? {
    // A null receiver gives null without touching the cache.
    return this?.let {
        val resources = context.resources
        val theme = context.theme
        // Resolves against the context's theme so that theme-dependent color resources apply. No
        // try/catch surrounds it here, so an exception thrown while reading a color reaches the
        // caller and nothing is cached for that mode.
        fun getColor(colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, theme)
        borderColorTintCache.getOrPut(it) {
            when (it) {
                BIKE, BIKEPARK -> getColor(DesignR.color.pbike_mode_border_color_override)
                RIDESHARING -> getColor(DesignR.color.ridesharing_mode_border_color_override)
                BIKESHARINGSTATION -> getColor(DesignR.color.bikesharingstation_mode_border_color_override)
                SECUREBIKEPARK -> getColor(DesignR.color.secure_bike_park_mode_border_color_override)
                BIKESHARING -> getColor(DesignR.color.bike_mode_border_color_override)
                METRO -> getColor(DesignR.color.metro_mode_border_color_override)
                RAPIDTRANSIT -> getColor(DesignR.color.rapidtransit_mode_border_color_override)
                LOCALTRAIN -> getColor(DesignR.color.train_rapidtransit_mode_border_color_override)
                TRAIN_RAPIDTRANSIT -> getColor(DesignR.color.train_rapidtransit_mode_border_color_override)
                TRAIN, REGIONALRAIL -> getColor(DesignR.color.train_mode_border_color_override)
                RAILSHUTTLE -> getColor(DesignR.color.railshuttle_mode_border_color_override)
                PARK -> getColor(DesignR.color.park_mode_border_color_override)
                PARKANDRIDE -> getColor(DesignR.color.parkandride_mode_border_color_override)
                CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> getColor(DesignR.color.carsharing_mode_border_color_override)
                CAR -> getColor(DesignR.color.car_mode_border_tint_color_override)
                SCOOTER, FREEFLOATINGSCOOTER -> getColor(DesignR.color.scooter_mode_border_color_override)
                else -> null
            }
        }
    }
}

/**
 * Chooses the shape drawn around a mode icon. A null mode returns BorderType.Circle directly and
 * is not cached.
 */
fun Modes?.borderType(context: Context): BorderType =
    this?.let {
        borderTypeCache.getOrPut(it) {
            val iconStyleRes = when (it) {
                BIKE -> DesignR.string.pbike_mode_icon_style
                RIDESHARING -> DesignR.string.ridesharing_mode_icon_style
                BIKESHARINGSTATION -> DesignR.string.bikesharingstation_mode_icon_style
                SECUREBIKEPARK, BIKEPARK -> DesignR.string.secure_bike_park_mode_icon_style
                BIKESHARING -> DesignR.string.bike_mode_icon_style
                WALK -> DesignR.string.walk_mode_icon_style
                BUS -> DesignR.string.bus_mode_icon_style
                METRO -> DesignR.string.metro_mode_icon_style
                RAPIDTRANSIT -> DesignR.string.rapidtransit_mode_icon_style
                LOCALTRAIN -> DesignR.string.rapidtransit_mode_icon_style
                TRAIN_RAPIDTRANSIT -> DesignR.string.train_rapidtransit_mode_icon_style
                TRAIN, REGIONALRAIL -> DesignR.string.train_mode_icon_style
                TRAM -> DesignR.string.tram_mode_icon_style
                FUNICULAR -> DesignR.string.funicular_mode_icon_style
                RAILSHUTTLE -> DesignR.string.railshuttle_mode_icon_style
                FERRY -> DesignR.string.ferry_mode_icon_style
                TOD -> DesignR.string.tod_mode_icon_style
                PARK -> DesignR.string.park_mode_icon_style
                PARKANDRIDE -> DesignR.string.parkandride_mode_icon_style
                CARRENTAL, CARRENTALCHECKIN, CARSHARING, CARSHARINGSTATION -> DesignR.string.carsharing_mode_icon_style
                CAR -> DesignR.string.car_mode_icon_style
                SCOOTER, FREEFLOATINGSCOOTER -> DesignR.string.scooter_mode_icon_style
                WAITING -> DesignR.string.waiting_mode_icon_style
                else -> null
            }
            // iconStyleRes is null for modes without a branch. Whatever the lookup returns is
            // cached by getOrPut along with the parsed result.
            val iconStyle = context.getSafeString(iconStyleRes)
            // When no style string comes back, the literal "circle" is parsed instead, so a mode
            // without its own style string still gets a BorderType.
            BorderType.fromString(iconStyle ?: "circle")
        }
    } ?: BorderType.Circle

/**
 * The caller's defaultDrawableRes only replaces the circle art. A null or unmatched receiver is
 * treated like Circle, and None yields null so that no inner shape is drawn.
 */
@DrawableRes
fun BorderType?.innerDrawable(@DrawableRes defaultDrawableRes: Int? = null) =
    when (this) {
        BorderType.Circle -> defaultDrawableRes ?: CoreR.drawable.ic_mode_circle
        BorderType.RoundedRectangle -> CoreR.drawable.ic_mode_round_rectangle
        BorderType.BorderHorizontal -> CoreR.drawable.ic_mode_border_horizontal
        BorderType.None -> null
        else -> defaultDrawableRes ?: CoreR.drawable.ic_mode_circle
    }

/**
 * Same rules as innerDrawable for the outer layer. When a BorderType case is added, add it to both
 * functions so the inner and outer layers match.
 */
@DrawableRes
fun BorderType?.outerDrawable(@DrawableRes defaultDrawableRes: Int? = null) =
    when (this) {
        BorderType.Circle -> defaultDrawableRes ?: CoreR.drawable.ic_mode_outer_circle
        BorderType.RoundedRectangle -> CoreR.drawable.ic_mode_outer_round_rectangle
        BorderType.BorderHorizontal -> CoreR.drawable.ic_mode_outer_border_horizontal
        BorderType.None -> null
        else -> defaultDrawableRes ?: CoreR.drawable.ic_mode_outer_circle
    }

/**
 * Picks the map variant of the outer border. There is no default parameter. None, a null receiver
 * and any unmatched case all give null.
 */
@DrawableRes
fun BorderType?.borderDrawable() =
    when (this) {
        BorderType.Circle -> CoreR.drawable.ic_mode_outer_circle_border_map
        BorderType.RoundedRectangle -> CoreR.drawable.ic_mode_outer_round_rectangle_border_map
        BorderType.BorderHorizontal -> CoreR.drawable.ic_mode_outer_border_horizontal_border_map
        else -> null
    }
