/*
 * Turns drawables into bitmaps and rescales bitmaps, with small conversions for pixels, packed
 * colours and flags. toBitmap draws any drawable onto a mutable ARGB_8888 canvas and, when both
 * sizes are given, hands off to the createScaledBitmap extension, which keeps the aspect ratio
 * when a square size is asked of a non-square bitmap.
 */
@file:JvmName("ConvertersKt")

package com.`is`.android.sharedextensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

@JvmOverloads
fun Context.bitmapFromVectorDrawable(@DrawableRes resId: Int, height: Int? = null, width: Int? = null): Bitmap? =
        ContextCompat.getDrawable(this, resId)?.toBitmap(height = height, width = width)

/**
 * A square target for a non-square bitmap goes to the one-size overload, which keeps the ratio;
 * any other target is stretched to exactly newWidth by newHeight.
 */
fun Bitmap.createScaledBitmap(newWidth: Int, newHeight: Int) =
        if (newWidth == newHeight && width != height) createScaledBitmap(newWidth)
        else Bitmap.createScaledBitmap(this, newWidth, newHeight, true)

@JvmOverloads
fun Drawable.toBitmap(height: Int? = null, width: Int? = null, keepTransparency: Boolean = false): Bitmap {
    // A BitmapDrawable reuses its own bitmap. Other drawables get the requested size, else their
    // intrinsic size, else 1 pixel, because drawables with no intrinsic size report -1.
    var bitmap = if (this is BitmapDrawable) bitmap else Bitmap.createBitmap(width ?: intrinsicWidth.takeIf { it > 0 } ?: 1, height ?: intrinsicHeight.takeIf { it > 0 }
            ?: 1, Bitmap.Config.ARGB_8888)
    if (!bitmap.isMutable) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true) /// Avoid IllegalStateException: "Immutable bitmap passed to Canvas constructor"
    bitmap.prepareToDraw()
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas) /// Draw onto a copy...
    // The unfiltered drawable is drawn over the tinted result with DST_ATOP, so the tinted colours
    // take their alpha from the untinted drawable. Clearing colorFilter first keeps the inner copy
    // unfiltered, and that call uses keepTransparency false, so it does not recurse again.
    if (keepTransparency && this.colorFilter != null) {
        val tint = this.colorFilter /// save color filter for later
        colorFilter = null /// remove color filter
        val p = Paint()
        p.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawBitmap(toBitmap(height, width), 0f, 0f, p) /// redraw original drawable into canvas
        colorFilter = tint /// restore usual state
    }
    return if (height != null && width != null) bitmap.createScaledBitmap(width, height) else bitmap
}

/**
 * Multiplies by the screen density and truncates, so 10 at density 2.75 gives 27.
 */
inline fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * ushr keeps alpha from sign-extending, so 0x80FF0000 unpacks to [128, 255, 0, 0].
 */
fun Int.unpackToArgb(): List<Int> = listOf((this and 0xFF000000.toInt()) ushr 24, (this and 0xFF0000) shr 16, (this and 0xFF00) shr 8, this and 0xFF) /// A, R, G, B
fun Bitmap.createScaledBitmap(newSize: Int): Bitmap {
    val ratio = width.toFloat() / height.toFloat()
    // The longer side gets newSize and the other side is rounded to keep the ratio: 200x100 with
    // newSize 50 has ratio 2 and becomes 50x25.
    val (w, h) = if (width > height) newSize to (newSize / ratio).roundToInt()
    else (newSize * ratio).roundToInt() to newSize
    return Bitmap.createScaledBitmap(this, w, h, true)
}

/**
 * A null receiver gives null; otherwise the drawable is drawn at its natural size.
 */
fun Drawable?.toNullableBitmap(): Bitmap? = this?.toBitmap()

/** 1 for true, 0 for false, as the web services take flags. */
fun Boolean.toInt(): Int = if (this) 1 else 0
