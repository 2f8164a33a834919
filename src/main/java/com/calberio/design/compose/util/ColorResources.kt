/*
 * Resolves a ColorResource against the current composition's Context and wraps the value getColor
 * returns in a Compose Color.
 */
package com.calberio.design.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.calberio.model.core.data.type.ColorResource

/**
 * Compose equivalent to [android.content.Context.getColor]
 */
@Composable
fun colorResource(res: ColorResource): Color {
    return Color(res.getColor(LocalContext.current))
}
