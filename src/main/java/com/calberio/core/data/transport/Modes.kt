/*
 * Turns transport mode values into the resources the UI shows for them: a capitalized name, a
 * colour, a timeline colour, an icon and two kinds of composed marker drawables. The simple
 * lookups are when-expressions or the assetMap table. An unmapped mode, null included, yields null
 * and logs a Timber warning, and callers such as getColor then fall back to black. The marker
 * builders load the icon, may mutate and tint it, and stack border layers beneath it in one
 * LayerDrawable; circles can also carry bearing arrows on top. Circle markers are memoised in
 * drawableCache, map markers are rebuilt on each call, and reversedAssetMap lets the icon-only
 * getDrawableMap recover a mode for its border and tint settings.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat

import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable

import java.util.Locale

/**
 * Memo for getDrawableCircle, keyed by a DrawableCall built from icon, colour and drawing
 * parameters but not from the context. Every caller that hits a stored entry receives the same
 * LayerDrawable instance, and nothing in this file removes entries.
 */
private var drawableCache = mutableMapOf<DrawableCall, LayerDrawable?>()

/**
 * Resolves the name resource to a string and title-cases its first character in the default
 * locale, leaving the rest untouched, e.g. "bus" becomes "Bus" while "RER" stays as it is. With no
 * name resource it returns the mode's toString, which is "null" for a null receiver.
 */
fun Modes?.getCapitalizedModeName(resources: Resources): String {
    return try {
        this.getModeName()
            ?.let { modeName ->
                resources.getString(modeName)
                    .run {
                        // An empty string is returned unchanged, because this[0] would throw on
                        // it.
                        if (isNotEmpty()) {
                            StringBuilder()
                                .append(
                                    if (this[0].isLowerCase()) this[0].titlecase(Locale.getDefault())
                                    else this[0].toString()
                                )
                                .append(substring(1))
                                .toString()
                        } else this
                    }
            } ?: this.toString()
    } catch (e: Exception) {
        // A failure, such as a resource id the given Resources cannot resolve, is logged as a
        // warning, and the raw toString is shown instead.
        Timber.w(e)
        this.toString()
    }
}


/**
 * Wraps one resolved colour in a single-state ColorStateList; modes without a colour resource,
 * null included, come out black.
 */
fun Modes?.getColor(context: Context): ColorStateList = ColorStateList.valueOf(
    context.getCompatColor(
        this.getColorRes() ?: DesignR.color.black
    )
)

/** Modes not related to color return null */
@Suppress("ReturnCount", "CyclomaticComplexMethod")
fun Modes?.getColorRes(): Int? = when (this) {
    Modes.BUS -> DesignR.color.mode_bus
    Modes.COACH -> DesignR.color.mode_coach
    Modes.METRO -> DesignR.color.mode_metro
    Modes.FERRY -> DesignR.color.mode_ferry
    Modes.FUNICULAR -> DesignR.color.mode_funicular
    Modes.TRAM -> DesignR.color.mode_tramway
    Modes.RAPIDTRANSIT -> DesignR.color.mode_rer
    Modes.TRAIN -> DesignR.color.mode_train
    Modes.REGIONALRAIL -> DesignR.color.mode_regionalrail
    Modes.LOCALTRAIN -> DesignR.color.mode_localtrain
    Modes.RAILSHUTTLE -> DesignR.color.mode_railshuttle
    Modes.BIKESHARING -> DesignR.color.mode_bikesharing
    Modes.BIKE -> DesignR.color.mode_bike
    Modes.E_BIKE -> DesignR.color.mode_ebike
    Modes.BIKESHARINGSTATION -> DesignR.color.mode_bikesharingstation
    Modes.CAR -> DesignR.color.mode_car
    Modes.PARK -> DesignR.color.mode_park
    Modes.CARSTREETPARK -> DesignR.color.mode_carstreetpark
    Modes.PARKANDRIDE -> DesignR.color.mode_parkandride
    Modes.BIKEPARK -> DesignR.color.mode_bike_park
    Modes.SECUREBIKEPARK -> DesignR.color.mode_secure_bike_park
    Modes.PRIVATETAXI -> DesignR.color.mode_taxi
    Modes.WALK -> DesignR.color.mode_walk
    Modes.FLIGHT -> DesignR.color.mode_flight
    Modes.RIDESHARING -> DesignR.color.mode_ridesharing
    Modes.TRAIN_RAPIDTRANSIT -> DesignR.color.mode_train_rapidtransit
    Modes.AERIALLIFT -> DesignR.color.mode_aeriallift
    Modes.TOD -> DesignR.color.mode_tod
    Modes.SCOOTER -> DesignR.color.mode_scooter
    Modes.FREEFLOATINGSCOOTER -> DesignR.color.mode_freefloatingscooter
    Modes.KICKSCOOTER -> DesignR.color.mode_kickscooter
    Modes.FREEFLOATINGKICKSCOOTER -> DesignR.color.mode_freefloatingkickscooter
    Modes.VTC -> DesignR.color.mode_vtc
    Modes.CARRENTAL -> DesignR.color.mode_carrental
    Modes.CARRENTALCHECKIN -> DesignR.color.mode_carrentalcheckin
    Modes.CARSHARINGSTATION -> DesignR.color.mode_carsharingstation
    Modes.CARSHARING -> DesignR.color.mode_carsharing
    Modes.FREEFLOATINGCAR -> DesignR.color.mode_freefloatingcar
    Modes.RIDESHARINGPARK -> DesignR.color.mode_ridesharing_park
    Modes.RIDESHARINGCHECKIN -> DesignR.color.mode_ridesharingcheckin
    Modes.RIDESHARINGCHECKOUT -> DesignR.color.mode_ridesharingcheckout
    Modes.RIDESHARINGAD -> DesignR.color.mode_ridesharingad
    Modes.RIDESHARINGSTATION -> DesignR.color.mode_ridesharingstation
    Modes.AIRPORT -> DesignR.color.mode_airport
    Modes.WAITING -> DesignR.color.mode_waiting
    Modes.VIASTEP -> DesignR.color.mode_viastep
    else -> null // without color
}.also {
    // A mode outside the table is only reported: the Exception is built to carry a stack trace to
    // Timber and is never thrown. SHUTTLE, for example, has an icon and a name but no colour here,
    // so each call for it returns null and logs.
    if (it == null) Timber.w(Exception("Mode: $this not found"))
}

/**
 * The warning from getColorRes is still logged before defaultColor is used.
 */
fun Modes?.getColorRes(defaultColor: Int): Int = this.getColorRes() ?: defaultColor

/**
 * The same colour as [getColorRes], in the property form some callers read.
 */
val Modes?.colorRes: Int?
    @JvmName("colorResOf") get() = getColorRes()


/**
 * Builds the cached circular icon for this mode, or null if assetMap has no icon for it or the
 * drawable fails to load. An unmapped colour falls back to black; border type, tint flag and
 * border override come from borderType, shouldBeColorTinted and borderTintOverride, and every
 * other DrawableParameters field keeps its default.
 */
fun Modes?.getDrawableCircle(context: Context): LayerDrawable? =
    this.getDrawable()?.let { iconRes ->
        getDrawableCircle(
            context = context,
            iconRes = iconRes,
            colorInt = context.getCompatColor(this.getColorRes(DesignR.color.black)),
            parameters = DrawableParameters(
                borderType = this.borderType(context),
                applyColorToModeAndBorder = this.shouldBeColorTinted(context.resources),
                borderColorOverride = this.borderTintOverride(context)
            )
        )
    }


/**
 * Same inputs as getDrawableCircle, but routed to the map-marker builder, which has no cache, so
 * each call loads and tints fresh drawables.
 */
fun Modes?.getDrawableMap(context: Context): LayerDrawable? =
    this.getDrawable()?.let { iconRes ->
        getDrawableMap(
            context = context,
            iconRes = iconRes,
            colorInt = context.getCompatColor(this.getColorRes(DesignR.color.black)),
            borderType = this.borderType(context),
            applyColorToModeBorder = this.shouldBeColorTinted(context.resources),
            borderColorOverride = this.borderTintOverride(context)
        )
    }

/**
 * Icon resource from assetMap; null for unmapped modes and for a null receiver, after a logged
 * warning.
 */
fun Modes?.getDrawable(): Int? {
    return getDrawableInternal()
}

/**
 * The same icon as [getDrawable], as Kotlin callers read it (`mode.drawable`).
 */
val Modes?.drawable: Int?
    @JvmName("drawableOf") get() = getDrawableInternal()

/**
 * A null receiver simply misses the map, so null modes take the same warning path as unmapped
 * ones.
 */
private fun Modes?.getDrawableInternal(): Int? = assetMap[this].also {
    if (it == null) Timber.w(Exception("Mode: $this not found"))
}


/**
 * Only the listed shared-vehicle modes get a type label; any other mode returns null without
 * logging, unlike the neighbouring lookups.
 */
fun Modes.getFreeFloatingTypeNameRes(): Int? = when (this) {
    Modes.FREEFLOATINGCAR, Modes.CARSHARINGSTATION -> R.string.mode_freefloating_type_car
    Modes.BIKESHARING, Modes.BIKESHARINGSTATION -> R.string.mode_freefloating_type_bike
    Modes.E_BIKE -> R.string.mode_freefloating_type_ebike
    Modes.SCOOTER, Modes.FREEFLOATINGSCOOTER -> R.string.mode_freefloating_type_scooter
    Modes.KICKSCOOTER, Modes.FREEFLOATINGKICKSCOOTER -> R.string.mode_freefloating_type_kickscooter
    else -> null
}

/**
 * The same name resource as [getModeName], as Kotlin callers read it (`mode.modeName`).
 */
val Modes?.modeName: Int?
    @JvmName("modeNameOf") get() = getModeName()

/**
 * Several modes share one label: TRAIN, REGIONALRAIL and LOCALTRAIN all use the train string, and
 * the four ridesharing check-in, check-out, ad and station modes all use one proximity string.
 * SHUTTLE and CARCHECKIN have names here, although getColorRes has no colour for them.
 */
fun Modes?.getModeName(): Int? = when (this) {
    Modes.BUS -> R.string.mode_bus
    Modes.COACH -> R.string.mode_coach
    Modes.METRO -> R.string.mode_metro
    Modes.FERRY -> R.string.mode_ferry
    Modes.FUNICULAR -> R.string.mode_funicular
    Modes.TRAM -> R.string.mode_tramway
    Modes.RAPIDTRANSIT -> R.string.mode_rer
    Modes.TRAIN, Modes.REGIONALRAIL, Modes.LOCALTRAIN -> R.string.mode_train
    Modes.RAILSHUTTLE -> R.string.mode_rail_shuttle
    Modes.SHUTTLE -> R.string.mode_shuttle
    Modes.BIKESHARING -> R.string.mode_bike_sharing
    Modes.BIKE -> R.string.mode_bike
    Modes.E_BIKE -> R.string.proximity_detail_bikesharingstation_title_ebikes
    Modes.BIKESHARINGSTATION -> R.string.mode_bike_sharing_station
    Modes.CAR -> R.string.mode_car
    Modes.PARK,
    Modes.CARSTREETPARK -> R.string.mode_park
    Modes.PARKANDRIDE -> R.string.parkandride
    Modes.BIKEPARK -> R.string.mode_bike_park
    Modes.SECUREBIKEPARK -> R.string.secure_bike_park
    Modes.PRIVATETAXI -> R.string.mode_taxi
    Modes.WALK -> R.string.mode_walk
    Modes.FLIGHT -> R.string.mode_flight
    Modes.RIDESHARING -> R.string.mode_ride_sharing
    Modes.TRAIN_RAPIDTRANSIT -> R.string.mode_train_rapid_transit
    Modes.AERIALLIFT -> R.string.mode_aeriallift
    Modes.TOD -> R.string.mode_tod
    Modes.SCOOTER -> R.string.mode_scooter
    Modes.FREEFLOATINGSCOOTER -> R.string.mode_scooter
    Modes.KICKSCOOTER -> R.string.mode_kickscooter
    Modes.FREEFLOATINGKICKSCOOTER -> R.string.mode_kickscooter
    Modes.VTC -> R.string.mode_vtc
    Modes.CARRENTAL -> R.string.mode_car_sharing_station
    Modes.CARRENTALCHECKIN -> R.string.mode_car_sharing_station
    Modes.CARSHARINGSTATION -> R.string.mode_car_sharing_station
    Modes.CARSHARING -> R.string.mode_carsharing
    Modes.FREEFLOATINGCAR -> R.string.mode_carsharing
    Modes.RIDESHARINGPARK -> R.string.sections_search_ridesharingpark
    Modes.RIDESHARINGCHECKIN ->  R.string.proximity_mode_ridesharingstation
    Modes.RIDESHARINGCHECKOUT -> R.string.proximity_mode_ridesharingstation
    Modes.RIDESHARINGAD -> R.string.proximity_mode_ridesharingstation
    Modes.RIDESHARINGSTATION -> R.string.proximity_mode_ridesharingstation
    Modes.CARCHECKIN -> R.string.mode_carrental_checkin
    else -> null // without name
}.also {
    // As in getColorRes, a missing name is only logged; getCapitalizedModeName then falls back to
    // the mode's toString.
    if (it == null) Timber.w(Exception("Mode: $this not found"))
}

/**
 * Only some modes have a dedicated timeline colour. Every other mode, LOCALTRAIN for example,
 * falls through to its ordinary getColorRes colour, which may itself be null and logged. WALK maps
 * straight to black, and BIKE and BIKESHARING share one timeline colour.
 */
fun Modes?.getRoadmapTimeLineColorRes(): Int? = when (this) {
    Modes.BUS -> DesignR.color.mode_bus_timeline
    Modes.COACH -> DesignR.color.mode_coach_timeline
    Modes.METRO -> DesignR.color.mode_metro_timeline
    Modes.FERRY -> DesignR.color.mode_ferry_timeline
    Modes.FUNICULAR -> DesignR.color.mode_funicular_timeline
    Modes.TRAM -> DesignR.color.mode_tramway_timeline
    Modes.RAPIDTRANSIT -> DesignR.color.mode_rer_timeline
    Modes.TRAIN,
    Modes.REGIONALRAIL -> DesignR.color.mode_train_timeline
    Modes.RAILSHUTTLE -> DesignR.color.mode_railshuttle_timeline
    Modes.BIKESHARING -> DesignR.color.mode_bike_timeline
    Modes.BIKE -> DesignR.color.mode_bike_timeline
    Modes.BIKESHARINGSTATION -> DesignR.color.mode_bikesharingstation_timeline
    Modes.CAR -> DesignR.color.mode_car_timeline
    Modes.WALK -> DesignR.color.black
    Modes.RIDESHARING -> DesignR.color.mode_ridesharing_timeline
    Modes.TRAIN_RAPIDTRANSIT -> DesignR.color.mode_train_rapidtransit_timeline
    Modes.AERIALLIFT -> DesignR.color.mode_aeriallift_timeline
    Modes.TOD -> DesignR.color.mode_tod_timeline
    else -> this.getColorRes()
}

/**
 * Builds a map marker from a bare icon, recovering the mode through modeFromDrawable so its border
 * and tint settings can be applied. Because reversedAssetMap keeps one mode per icon,
 * ic_mode_train resolves to LOCALTRAIN rather than TRAIN. An icon missing from assetMap gives a
 * null mode, which is passed on to the mode helpers as it is.
 */
fun getDrawableMap(context: Context, @DrawableRes icon: Int, colorInt: Int): LayerDrawable? {
    val mode = modeFromDrawable(icon)
    return getDrawableMap(
        context = context,
        icon,
        colorInt,
        mode.borderType(context),
        mode.shouldBeColorTinted(context.resources),
        mode.borderTintOverride(context)
    )
}

/**
 * Returns null only when getCompatDrawable yields nothing for the icon; otherwise the composed
 * marker.
 */
fun getDrawableMap(
    context: Context,
    @DrawableRes iconRes: Int,
    colorInt: Int,
    borderType: BorderType,
    applyColorToModeBorder: Boolean,
    borderColorOverride: Int?
): LayerDrawable? {
    return context.getCompatDrawable(iconRes)?.let { modeMarkerDrawable ->
        getCustomDrawableMap(
            context,
            modeMarkerDrawable,
            colorInt,
            borderType,
            applyColorToModeBorder,
            borderColorOverride
        )
    }
}

/**
 * The same circle as [getDrawableCircle], in the receiver form (`context.getDrawableCircle(icon, color)`).
 */
@JvmName("getDrawableCircleOf")
fun Context.getDrawableCircle(
    @DrawableRes iconRes: Int,
    colorInt: Int,
    parameters: DrawableParameters = DrawableParameters()
): LayerDrawable? = getDrawableCircle(this, iconRes, colorInt, parameters)

/**
 * Caching entry point for circle markers: the key is built from the parameters, icon and colour,
 * and a new LayerDrawable is composed only on a miss.
 */
fun getDrawableCircle(
    context: Context,
    @DrawableRes iconRes: Int,
    colorInt: Int,
    parameters: DrawableParameters = DrawableParameters()
): LayerDrawable? {
    val call = parameters.toDrawableCall(iconRes, colorInt)
    // A stored null and a missing key look the same here, so an icon that failed to load is tried
    // again on the next call instead of being remembered.
    if (drawableCache[call] == null) {
        val layerDrawable =
            context.getCompatDrawable(iconRes)?.let { modeMarkerDrawable ->
                getCustomDrawableCircle(context, modeMarkerDrawable, colorInt, parameters)
            }
        drawableCache[call] = layerDrawable
    }
    // This is the cached object itself, so changing its tint or bounds changes what later callers
    // receive for the same key.
    return drawableCache[call]
}

/**
 * Stacks, from bottom to top, an optional dark border, the outer and inner backgrounds chosen
 * through borderType, and the icon. Which layers appear depends on two boolean resources and on
 * whether borderType is None; a layer that fails to load drops out of the stack.
 */
private fun getCustomDrawableMap(
    context: Context,
    iconDrawable: Drawable,
    colorInt: Int,
    borderType: BorderType,
    applyColorToModeBorder: Boolean,
    borderColorOverride: Int?
): LayerDrawable = iconDrawable.apply {
    // Here the icon is mutated before it is tinted.
    if (applyColorToModeBorder) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        DrawableCompat.setTintList(mutate(), ColorStateList.valueOf(colorInt))
    }
}
    .let { drawable ->
        val borderDrawable = borderType.borderDrawable()
        // When the map_poi_mode_marker_custom_shape flag is true, outerDrawable and innerDrawable
        // receive null in place of the default ic_mode_poi backgrounds.
        val outerDrawable = borderType.outerDrawable(
            if (context.resources.getBoolean(R.bool.map_poi_mode_marker_custom_shape))
                null
            else R.drawable.ic_mode_poi_outer_background
        )
        val innerDrawable = borderType.innerDrawable(
            if (context.resources.getBoolean(R.bool.map_poi_mode_marker_custom_shape))
                null
            else R.drawable.ic_mode_poi_inner_background
        )

        val darkBorder = context.getCompatDrawable(borderDrawable)
            ?.apply {
                DrawableCompat.setTintList(this, ColorStateList.valueOf(Color.WHITE))
            }

        // With tinting on, the override colour wins over the mode colour. With tinting off, only
        // an explicit override tints this layer, otherwise it keeps its own colours. It is mutated
        // first so the tint stays on this copy.
        val lightBorder = context.getCompatDrawable(outerDrawable)?.mutate()
            ?.apply {
                if (applyColorToModeBorder) {
                    DrawableCompat.setTintList(
                        this,
                        ColorStateList.valueOf(borderColorOverride ?: colorInt)
                    )
                } else if (borderColorOverride != null) DrawableCompat.setTintList(
                    this,
                    ColorStateList.valueOf(borderColorOverride)
                )
            }

        // The dark border and this inner background are always tinted white, whatever the mode
        // colour.
        val lightWhiteBorder = context.getCompatDrawable(innerDrawable)
            ?.apply {
                DrawableCompat.setTintList(this, ColorStateList.valueOf(Color.WHITE))
            }

        // listOfNotNull drops both the layers excluded by the flags and any drawable that failed
        // to load, so the layer indexes used below depend on what survived.
        listOfNotNull(
            darkBorder.takeIf { context.resources.getBoolean(R.bool.map_mode_icons_with_double_border) },
            lightBorder.takeIf { borderType != BorderType.None },
            lightWhiteBorder.takeIf { borderType != BorderType.None },
            drawable
        ).let { drawables ->
            LayerDrawable(drawables.toTypedArray()).apply {
                // Insets are set by position. With all four layers, the outer background at index
                // 1 sits 2 dp inside the dark border and the inner background at index 2 sits 4 dp
                // inside. With borderType None and the double-border flag on, only two layers
                // remain, and the icon itself takes the 2 dp inset.
                if (context.resources.getBoolean(R.bool.map_mode_icons_with_double_border) && drawables.size > 1) {
                    setLayerInset(1, context.dp2px(2), context.dp2px(2), context.dp2px(2), context.dp2px(2))
                    if (drawables.size > 2) setLayerInset(2, context.dp2px(4), context.dp2px(4), context.dp2px(4), context.dp2px(4))
                }
            }
        }
    }

/**
 * Composes a circular marker: optional outer and inner borders, the icon, then up to two bearing
 * arrows on top. reverseColors swaps the colour roles. Normally a tinted icon takes colorInt and
 * the inner border takes mode_foreground_drawable_color; reversed, a tinted icon turns white and
 * the inner border takes colorInt.
 */
private fun getCustomDrawableCircle(
    context: Context,
    drawable: Drawable,
    colorInt: Int,
    parameters: DrawableParameters
): LayerDrawable {
    val stripeColor = if (parameters.reverseColors) Color.WHITE else colorInt
    val borderColor =
        if (parameters.reverseColors) colorInt else context.getColor(DesignR.color.mode_foreground_drawable_color)
    // Without tinting, the icon keeps its original colours even when reverseColors is set; with
    // it, mutate keeps the tint off other loads of the same resource.
    if (parameters.applyColorToModeAndBorder) {
        drawable.mutate()
        DrawableCompat.setTint(drawable, stripeColor)
    }

    val outerDrawableRes = parameters.borderType.outerDrawable()
    val innerDrawableRes = parameters.borderType.innerDrawable()

    // The outer border is tinted when tinting is on or an override exists, and the override takes
    // precedence. With tinting off and an override given, for example, the ring takes the override
    // colour around an untinted icon.
    val darkBorder = context.getCompatDrawable(outerDrawableRes)?.mutate()
        ?.apply {
            if (parameters.applyColorToModeAndBorder || parameters.borderColorOverride != null) {
                DrawableCompat.setTint(this, parameters.borderColorOverride ?: colorInt)
            }
        }
    // The inner border is always tinted, with the colour picked above from reverseColors.
    val lightBorder = context.getCompatDrawable(innerDrawableRes)?.mutate()
        ?.apply {
            DrawableCompat.setTint(this, borderColor)
        }

    // Arrows are built only when bearAngle is set; otherwise this becomes an empty list and no
    // arrow layers are added. outerArrow holds ic_mode_direction_inner_arrow tinted colorInt, and
    // innerArrow holds ic_mode_direction_outer_arrow tinted white.
    val bearing = parameters.bearAngle?.let { bearAngle ->
        val outerArrow = context.getCompatDrawable(R.drawable.ic_mode_direction_inner_arrow)?.mutate()
            ?.let { drawable ->
                DrawableCompat.setTint(drawable, colorInt)
                RotateDrawable().apply { this.drawable = drawable }
            }
        val innerArrow = context.getCompatDrawable(R.drawable.ic_mode_direction_outer_arrow)
            ?.let { drawable ->
                DrawableCompat.setTint(drawable, Color.WHITE)
                RotateDrawable().apply { this.drawable = drawable }
            }
        // The white arrow comes first in this list, so it is layered beneath the coloured one.
        val rotatedArrows = listOf(innerArrow, outerArrow)
        rotatedArrows.forEach {
            // RotateDrawable interpolates its angle between fromDegrees and toDegrees by level.
            // With both set to bearAngle the rotation equals bearAngle at any level, so 90 turns
            // both arrows a quarter turn clockwise.
            it?.fromDegrees = bearAngle.toFloat()
            it?.toDegrees = bearAngle.toFloat()
            it?.level = 1
        }
        rotatedArrows
    }.orEmpty()

    // Layer order is outer border, inner border, icon, then the arrows. getOrNull tolerates an
    // empty bearing list, and null arrows are dropped along with absent borders.
    return listOfNotNull(
        darkBorder.takeIf { parameters.borderType != BorderType.None },
        lightBorder.takeIf { parameters.borderType != BorderType.None },
        drawable,
        bearing.getOrNull(0),
        bearing.getOrNull(1)
    ).let { drawables ->
        LayerDrawable(drawables.toTypedArray()).apply {
            // With a bearing, the lower layers shrink by 34 pixels on every side while the arrows
            // keep the full bounds. Layer 0 is always inset, and it is the icon itself when there
            // is no border.
            if (parameters.bearAngle != null) {
                val modeDrawablePadding = 34
                setLayerInset(0, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding)
                // both borders present: pad them and the mode icon like the arrows
                if (numberOfLayers == 5) {
                    setLayerInset(1, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding)
                    setLayerInset(2, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding, modeDrawablePadding)
                }
            } else {
                // Without a bearing, only the icon is inset, by iconInsets pixels. With both
                // borders present, three layers with iconInsets 8 shrink the icon at index 2 by 8
                // on each side inside full-size borders.
                val iconInsets = parameters.iconInsets
                // the mode icon is the only layer when there is no border
                setLayerInset(if (numberOfLayers == 1) 0 else 2, iconInsets, iconInsets, iconInsets, iconInsets)
            }
        }
    }
}

/**
 * Reverse lookup used by the icon-only getDrawableMap. It returns null for an icon not in
 * assetMap, and for a shared icon the last mode listed with it.
 */
fun modeFromDrawable(@DrawableRes icon: Int): Modes? {
    return reversedAssetMap[icon]
}

/**
 * Copies every drawing input of getDrawableCircle except the context into the cache key;
 * applyColorToModeAndBorder is stored under the name applyColorToModeBorder.
 */
private fun DrawableParameters.toDrawableCall(
    iconRes: Int,
    colorInt: Int,
) = DrawableCall(
    icon = iconRes,
    color = colorInt,
    bearAngle = bearAngle,
    borderType = borderType,
    borderColorOverride = borderColorOverride,
    applyColorToModeBorder = applyColorToModeAndBorder,
    reverseColors = reverseColors,
    iconInsets = iconInsets
)

/**
 * Single source of mode icons for getDrawable, the marker builders and modeFromDrawable. Several
 * modes share an icon, e.g. TRAIN, REGIONALRAIL and LOCALTRAIN all use ic_mode_train. Modes absent
 * here, CARCHECKIN among them, get no icon and therefore no marker.
 */
private val assetMap = mapOf<Modes, Int>(
    Modes.WALK to R.drawable.ic_mode_walk,
    Modes.AERIALLIFT to R.drawable.ic_mode_aeriallift,
    Modes.BUS to R.drawable.ic_mode_bus,
    Modes.CAR to R.drawable.ic_mode_car,
    Modes.BIKE to R.drawable.ic_mode_kickscooter_bike,
    Modes.E_BIKE to R.drawable.ic_mode_bikesharing,
    Modes.BIKESHARING to R.drawable.ic_mode_bikesharing,
    Modes.BIKEPARK to R.drawable.ic_mode_bike_park,
    Modes.SECUREBIKEPARK to R.drawable.ic_mode_secure_bike_park,
    Modes.TRAIN to R.drawable.ic_mode_train,
    Modes.REGIONALRAIL to R.drawable.ic_mode_train,
    Modes.TRAM to R.drawable.ic_mode_tram,
    Modes.COACH to R.drawable.ic_mode_coach,
    Modes.FERRY to R.drawable.ic_mode_ferry,
    Modes.FUNICULAR to R.drawable.ic_mode_funicular,
    Modes.METRO to R.drawable.ic_mode_metro,
    Modes.RAPIDTRANSIT to R.drawable.ic_mode_rer,
    Modes.FLIGHT to R.drawable.ic_mode_flight,
    Modes.AIRPORT to R.drawable.ic_mode_flight,
    Modes.FREEFLOATINGCAR to R.drawable.ic_mode_carsharingstation,
    Modes.CARRENTAL to R.drawable.ic_mode_carsharingstation,
    Modes.CARRENTALCHECKIN to R.drawable.ic_mode_carsharingstation,
    Modes.CARSTREETPARK to R.drawable.ic_mode_car_street_park,
    Modes.CARSHARING to R.drawable.ic_mode_carsharingstation,
    Modes.CARSHARINGSTATION to R.drawable.ic_mode_carsharingstation,
    Modes.RIDESHARINGSTATION to R.drawable.ic_mode_ridesharing_station,
    Modes.RIDESHARING to R.drawable.ic_mode_ridesharing,
    Modes.RIDESHARINGAD to R.drawable.ic_mode_ridesharing,
    Modes.PRIVATETAXI to R.drawable.ic_mode_taxi,
    Modes.SCOOTER to R.drawable.ic_mode_scooter,
    Modes.FREEFLOATINGSCOOTER to R.drawable.ic_mode_scooter,
    Modes.KICKSCOOTER to R.drawable.ic_mode_kickscooter,
    Modes.FREEFLOATINGKICKSCOOTER to R.drawable.ic_mode_kickscooter,
    Modes.VTC to R.drawable.ic_mode_vtc,
    Modes.LOCALTRAIN to R.drawable.ic_mode_train,
    Modes.TOD to R.drawable.ic_mode_tod,
    Modes.PARK to R.drawable.ic_mode_park,
    Modes.AIRPARK to R.drawable.ic_mode_park,
    Modes.GATE to R.drawable.ic_mode_park,
    Modes.PARKANDRIDE to R.drawable.ic_mode_parkandride,
    Modes.RIDESHARINGPARK to R.drawable.ic_mode_ride_sharing_park,
    Modes.BIKESHARINGSTATION to R.drawable.ic_mode_bikesharingstation,
    Modes.RAILSHUTTLE to R.drawable.ic_mode_railshuttle,
    Modes.SHUTTLE to R.drawable.ic_mode_shuttle,
    Modes.TRAIN_RAPIDTRANSIT to R.drawable.ic_mode_train_rapidtransit,
    Modes.WAITING to R.drawable.ic_mode_waiting,
    Modes.VIASTEP to R.drawable.ic_mode_viastep,
)

/**
 * Inverts assetMap from icon to mode. toMap keeps the last pair for a repeated key, so each shared
 * icon maps to the last mode listed with it: ic_mode_train to LOCALTRAIN, ic_mode_park to GATE,
 * ic_mode_flight to AIRPORT and ic_mode_carsharingstation to CARSHARINGSTATION.
 */
private val reversedAssetMap = assetMap.map { entry -> entry.value to entry.key }.toMap()
