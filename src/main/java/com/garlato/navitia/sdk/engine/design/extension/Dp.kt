package com.garlato.navitia.sdk.engine.design.extension

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * This size in pixels of the screen.
 */
val Dp.toPx: Int
    get() = (value * Resources.getSystem().displayMetrics.density).roundToInt()
