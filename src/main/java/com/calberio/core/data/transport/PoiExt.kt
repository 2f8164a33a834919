/*
 * Maps each Poi to its color, drawable and name resources and builds circle and map icons from
 * them; a null Poi gets no resources and a logged warning. Pois listed in a string-array resource
 * come back from getDrawableCircle as the bare icon in a one-layer LayerDrawable. Every when lacks
 * an else branch, so a new Poi value needs a branch in getColorRes, getDrawableInternal and
 * getName.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Poi
import com.calberio.model.core.data.transport.Poi.KICKSCOOTERSTATION
import com.`is`.android.sharedextensions.getCompatColor

// Pois whose icon is drawn without the circle background, loaded lazily from resources
private var circleSkipCache: Map<Poi, Int?>? = null

private fun ensureCacheInitialization(context: Context)
{
    // Runs once per process; later calls with another Context reuse the map built from the first
    // one.
    if (circleSkipCache == null) {
        // Entries that Poi.from cannot parse are dropped. Only the resulting keys are read later,
        // through containsKey; the drawable values are not.
        val poiSet = context.resources.getStringArray(R.array.skip_circles_background_for).mapNotNull { Poi.from(it) }

        circleSkipCache = poiSet.associateWith { poi ->
            poi.getDrawable()
        }
        Timber.d("Registering ${circleSkipCache?.map { it.key }?.joinToString()} as modes where circle is skipped")
    }
}

fun Poi?.getCapitalizedName(resources: Resources): String
{
    return try
    {
        // A null receiver has no name resource, so it falls back to toString(), giving "null". A
        // missing resource also falls back, through the catch.
        getName()?.let { resources.getString(it).capitalize() } ?: toString()
    }
    catch (e: Exception)
    {
        Timber.w(e)
        toString()
    }
}

@ColorRes
fun Poi?.getColorRes(): Int?
{
    val colorResId: Int? =
        when (this)
        {
            KICKSCOOTERSTATION -> DesignR.color.poi_kick_scooter_station
            null ->
            {
                Timber.w(Exception("Mode: $this not found")); null
            }
        }

    return colorResId
}

@ColorRes
fun Poi?.getColorRes(@ColorRes defaultColor: Int): Int
{
    // E.g. a null Poi gets null from getColorRes, so defaultColor is returned.
    val colorResId: Int = getColorRes() ?: return defaultColor
    return colorResId
}

@DrawableRes
fun Poi?.getDrawable(): Int?
{
    return getDrawableInternal(this)
}

fun Poi?.getDrawableCircle(context: Context): LayerDrawable?
{
    getDrawable()?.let { drawable ->
        ensureCacheInitialization(context)
        // The !! holds because ensureCacheInitialization has just assigned the map.
        if (!circleSkipCache!!.containsKey(this))
        {
            return getDrawableCircle(context, drawable, context.getCompatColor(getColorRes(DesignR.color.black)))
        } else {
            Timber.d("$this is skipped.")
            return LayerDrawable(arrayOf(ContextCompat.getDrawable(context, drawable)))
        }
    }

    return null
}

fun Poi?.getDrawableMap(context: Context): LayerDrawable?
{
    return getDrawable()?.let { getDrawableMap(context, it, context.getCompatColor(getColorRes(DesignR.color.black))) }
}

@DrawableRes
private fun getDrawableInternal(poi: Poi?): Int?
{
    return when (poi)
    {
        KICKSCOOTERSTATION -> R.drawable.ic_kickscooter_station
        null ->
        {
            Timber.w(Exception("Poi: $poi not found"))
            null
        }
    }
}

@StringRes
fun Poi?.getName(): Int?
{
    val stringRes: Int? =
        when (this)
        {
            KICKSCOOTERSTATION -> R.string.mode_kickscooter_station
            null -> { Timber.w(Exception("Poi: $this not found")); null }
        }

    return stringRes
}
