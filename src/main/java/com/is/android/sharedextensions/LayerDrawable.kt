/*
 * Rasterizes a LayerDrawable at its intrinsic size into a BitmapDrawable, so all its layers are
 * flattened into one bitmap image.
 */
package com.`is`.android.sharedextensions

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

fun LayerDrawable.toDrawable(resources: Resources): Drawable {
    val w = intrinsicWidth
    val h = intrinsicHeight
    // Bitmap.createBitmap throws if either intrinsic dimension is zero or negative.
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // This changes the source drawable's own bounds so that drawing fills the whole bitmap.
    setBounds(0, 0, w, h)
    draw(canvas)
    return BitmapDrawable(resources, bitmap).apply {
        setBounds(0, 0, w, h)
    }
}
