package com.calberio.design.compose.util

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.`is`.android.sharedextensions.parseColor

/**
 * The colour written in this string (hex, with or without a leading '#'); black when it is not a
 * colour.
 */
fun String.resolveColor(): Color = Color(parseColor(android.graphics.Color.BLACK))

/**
 * The id of the app's resource of this name and type (e.g. "drawable"); null when the name is
 * null or no such resource exists.
 */
@SuppressLint("DiscouragedApi")
@Composable
fun String?.resolveResource(type: String): Int? {
    val context = LocalContext.current
    return this?.let { context.resources.getIdentifier(it, type, context.packageName) }?.takeIf { it != 0 }
}
