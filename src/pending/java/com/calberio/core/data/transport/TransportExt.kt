package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable

import com.calberio.model.core.data.transport.Transport

/**
 * Each of these extensions dispatches on the Transport subtype to the Mode or Poi overload. A Step
 * receiver throws NotImplementedError, so callers must pass only Mode or Poi.
 */
fun Transport.getModeName() = when (this) {
    is Transport.Mode -> getModeName(mode)
    is Transport.Poi  -> getName(poi)
    is Transport.Step -> throw NotImplementedError()
}

/**
 * May return null, so callers need their own fallback color.
 */
fun Transport.getRoadmapTimeLineColorRes(): Int? =
    when (this) {
        is Transport.Mode -> getRoadmapTimeLineColorRes(this.mode)
        is Transport.Poi  -> getColorRes(this.poi)
        is Transport.Step -> throw NotImplementedError()
    }

fun Transport.getDrawable() = when (this) {
    is Transport.Mode -> getDrawable(mode)
    is Transport.Poi  -> getDrawable(poi)
    is Transport.Step -> throw NotImplementedError()
}

fun Transport.getDrawableCircle(context: Context): LayerDrawable = when (this) {
    is Transport.Mode -> getDrawableCircle(mode, context)
    is Transport.Poi  -> getDrawableCircle(poi, context)
    is Transport.Step -> throw NotImplementedError()
}

fun Transport.getCapitalizedName(resources: Resources): String = when (this) {
    is Transport.Mode -> getCapitalizedModeName(mode, resources)
    is Transport.Poi  -> poi.getCapitalizedName(resources)
    is Transport.Step -> throw NotImplementedError()
}
