/*
 * Bundles a color, a drawable and an accessibility description for showing one disruption level.
 */
package com.calberio.feature.schedules.common

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.type.StringResource

data class ColorIconPair(@ColorRes val colorRes: Int, @DrawableRes val iconRes: Int, val description: StringResource)
