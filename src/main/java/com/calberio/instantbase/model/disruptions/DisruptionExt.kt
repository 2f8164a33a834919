/*
 * Derives a disruption's colour, drawable and priority from its category and criticity through
 * DisruptionHelper. Only the colour lookup turns the strings into enums first; the other lookups
 * pass the raw values on.
 */
package com.calberio.instantbase.model.disruptions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper

@ColorRes
fun Disruption.getColorRes(): Int? =
    DisruptionHelper.getColorRes(runCatching { DisruptionCategory.valueOf(category!!) }.getOrNull(),
        runCatching { DisruptionCriticity.valueOf(criticity!!) }.getOrNull())

@DrawableRes
fun Disruption.getDrawable(): Int =
    DisruptionHelper.getDrawableRes(category, criticity)

fun Disruption.getPriority(): Int =
    DisruptionHelper.getPriority(category, criticity)

@DrawableRes
fun DisruptionInfo.getDrawable(): Int =
    DisruptionHelper.getDrawableRes(category, criticity)
