/*
 * Extension functions that recolour an ImageView's image and load an image from Base64 text. Each
 * one acts only on the view's current drawable or tint. A later call can therefore override an
 * earlier one: for example, tint replaces the tint list that colorize installed.
 */
package com.garlato.navitia.sdk.engine.design.extension

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * The enabled state set is listed first, so it wins when it matches. The empty set matches any
 * state, so colorDisabled applies whenever the view is not enabled.
 */
fun ImageView.colorize(colorEnabled: Int, colorDisabled: Int) {
    imageTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            colorEnabled,
            colorDisabled
        )
    )
}

fun ImageView.setDrawableColor(@ColorInt color: Int) {
    // A state list holding no children is left untouched. Other drawables get a single SRC_IN
    // filter in the given colour.
    if (drawable.mutate() is StateListDrawable) {
        (drawable.constantState as DrawableContainer.DrawableContainerState).apply {
            if (childCount == 0) {
                return@apply
            }
            // First child is the filled shape, second one the outlined shape
            children.apply {
                val fill = get(0) as GradientDrawable
                (get(1) as GradientDrawable).setStroke(4, color)
                fill.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    } else {
        drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

fun ImageView.tint(@ColorInt color: Int) {
    // Only API 21 exactly takes the colour-filter path; every other level gets a single-colour
    // tint list.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    } else {
        imageTintList = ColorStateList.valueOf(color)
    }
}

fun ImageView.setImageBase64(imageBase64: String) {
    // Flags are the defaults.
    val decodedString = Base64.decode(imageBase64, Base64.DEFAULT)
    val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    setImageBitmap(decodedByte)
}
