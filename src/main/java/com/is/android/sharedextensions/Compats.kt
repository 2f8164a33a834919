/*
 * Wrappers that read colors, color state lists, drawables, strings and theme colors from an
 * Activity, Fragment, Context or Resources. Fragment variants work only while the fragment has a
 * context. Without one they give null, or transparent for colors. String lookups return null when
 * the id is null or missing. Theme colors go through MaterialColors, which falls back to a given
 * color or black.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors

fun Activity.getCompatColor(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

fun Context.getCompatColorList(@ColorRes colorResId: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(this, colorResId))

/**
 * A ColorStateList uses the first state spec the view's state matches. Enabled and not-enabled are
 * listed first, so one of those two decides the color.
 */
fun Context.getCompatColorList(@ColorInt colorInt: Int, @ColorInt disabledColorInt: Int? = null): ColorStateList {
    val stateList = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_empty)
    )

    val typedValue = TypedValue()
    theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true)
    // The default disabled color is the theme's colorOnSurface with its alpha set to 30 out of
    // 255.
    val defaultTextDisabledColor = ColorUtils.setAlphaComponent(typedValue.data, 30)

    val colorList = intArrayOf(
        colorInt, // Enabled
        disabledColorInt ?: defaultTextDisabledColor, // Disabled
        colorInt, // Pressed
        colorInt, // Focused
        colorInt, // Empty
        colorInt
    )

    return ColorStateList(stateList, colorList)
}

fun Fragment.getCompatColor(@ColorRes colorResId: Int): Int =
    context?.let { ContextCompat.getColor(it, colorResId) } ?: Color.TRANSPARENT

fun Context.getCompatColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/**
 * A null resource id returns null without a lookup.
 */
fun Activity.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    res?.let { ContextCompat.getDrawable(this, it) }

fun Fragment.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    context?.let { ctx -> res?.let { ContextCompat.getDrawable(ctx, res) } }

fun Context.getCompatDrawable(@DrawableRes res: Int?): Drawable? =
    res?.let { ContextCompat.getDrawable(this, res) }

/**
 * Returns null both for a null id and for an id that is not found. Other exceptions still
 * propagate.
 */
fun Resources.getSafeString(@StringRes res: Int?): String? =
    res?.let {
        try {
            getString(it)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }


/**
 * The fallback resource color is used when the theme does not resolve attrResId.
 */
fun Context.getThemeColor(@AttrRes attrResId: Int, @ColorRes fallbackColorResId: Int) =
    MaterialColors.getColor(this, attrResId, getCompatColor(fallbackColorResId))

fun Context.getThemeColor(@AttrRes attrResId: Int) = MaterialColors.getColor(this, attrResId, Color.BLACK)

/**
 * Returns a [ColorStateList] which is the [MaterialColors.getColor]
 * value of the given [attribute].
 *
 * Falls back to black if the attribute can't be resolved.
 *
 * @see MaterialColors.getColor
 *
 * @param attribute an attribute resource to be resolved in the current theme
 */
fun Context.getThemeColorStateList(@AttrRes @StyleableRes attribute: Int): ColorStateList =
        ColorStateList.valueOf(MaterialColors.getColor(this, attribute, Color.BLACK))

/**
 * Delegates to the Resources version, so it keeps the same null rules.
 */
fun Activity.getSafeString(@StringRes res: Int?): String? = resources.getSafeString(res)

/**
 * Returns null as well when the fragment has no context.
 */
fun Fragment.getSafeString(@StringRes res: Int?): String? = context?.getSafeString(res)

fun Context.getSafeString(@StringRes res: Int?): String? = resources.getSafeString(res)

/**
 * Resolve an attribute reference into a color state list.
 */
fun Context.resolveAttributeIntoColorStateList(@AttrRes attrResId: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(this, resolveAttribute(attrResId)))

/**
 * Resolve an attribute into a resId.
 */
fun Context.resolveAttribute(@AttrRes attrRes: Int): Int = with(TypedValue()) {
    // The return value of resolveAttribute is ignored. If the attribute is not found, resourceId
    // keeps the TypedValue default.
    theme.resolveAttribute(attrRes, this, true)
    // Passing true resolves references first, so this is the id the attribute finally points to.
    return resourceId
}

/**
 * Set a color list on a drawable.
 */
fun Drawable.setTint(tint: ColorStateList) {
    // DrawableCompat applies the tint list through the platform setter on API levels that have
    // one.
    DrawableCompat.setTintList(this, tint)
}
