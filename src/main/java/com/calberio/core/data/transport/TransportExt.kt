/*
 * Adapts the Transport sealed type to per-kind helpers by unwrapping a Mode to its mode or a Poi
 * to its poi. Each extension delegates to the same-named function on the unwrapped value. Name,
 * colour, icon and label lookups therefore share one dispatch shape.
 */
package com.calberio.core.data.transport

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable

import com.calberio.model.core.data.transport.Transport

fun Transport.getModeName() = when (this) {
    is Transport.Mode -> mode.getModeName()
    is Transport.Poi  -> poi.getName()
    is Transport.Step -> throw NotImplementedError()
}

fun Transport.getRoadmapTimeLineColorRes(): Int? =
    when (this) {
        is Transport.Mode -> this.mode.getRoadmapTimeLineColorRes()
        is Transport.Poi  -> this.poi.getColorRes()
        is Transport.Step -> throw NotImplementedError()
    }

fun Transport.getDrawable() = when (this) {
    is Transport.Mode -> mode.getDrawable()
    is Transport.Poi  -> poi.getDrawable()
    is Transport.Step -> throw NotImplementedError()
}

/**
 * The result is nullable because it is passed through from the mode or poi helper unchanged.
 * Callers must handle null.
 */
fun Transport.getDrawableCircle(context: Context): LayerDrawable? = when (this) {
    is Transport.Mode -> mode.getDrawableCircle(context)
    is Transport.Poi  -> poi.getDrawableCircle(context)
    is Transport.Step -> throw NotImplementedError()
}

fun Transport.getCapitalizedName(resources: Resources): String = when (this) {
    is Transport.Mode -> mode.getCapitalizedModeName(resources)
    is Transport.Poi  -> poi.getCapitalizedName(resources)
    is Transport.Step -> throw NotImplementedError()
}
