/*
 * Draws a small round marker into a bitmap: first a white filled disc, then a coloured inner ring,
 * then a thinner outer border ring. One Paint is reused, and its colour and style are changed
 * between the draws.
 */
package com.calberio.maps.google.compose

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt

private fun Context.dp2px(size: Float): Int {
    // Converts dp to whole pixels by display density, with the fraction dropped. For example, at
    // 480 dpi, 12 dp gives 3 × 12 = 36 px.
    return ((resources.displayMetrics.densityDpi / 160f) * size).toInt()
}

fun getColoredMarkerBitmap(
    context: Context,
    @ColorInt innerBorderColor: Int,
    @ColorInt borderColor: Int,
    size: Int = context.dp2px(12f),
    innerBorderWidth: Int = context.dp2px(4.5f),
    borderWidth: Int = context.dp2px(1.5f)
): Bitmap {
    val mPaint = Paint()
    mPaint.color = Color.WHITE
    mPaint.style = Paint.Style.FILL
    mPaint.isAntiAlias = true
    // size / 2 is integer division, so an odd size such as 37 gives a centre of 18.0.
    val center = (size / 2).toFloat()
    val mCornerBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val mCornerCanvas = Canvas(mCornerBitmap)

    // draw background color
    mCornerCanvas.drawCircle(center, center, center, mPaint)

    // draw inner color
    mPaint.color = innerBorderColor
    mPaint.style = Paint.Style.STROKE
    mPaint.strokeWidth = innerBorderWidth.toFloat()
    // A stroke is centred on its path, so the radius is reduced by half the width to keep the ring
    // inside the bitmap. That half is integer division, so a 13 px width pulls the radius in by 6.
    mCornerCanvas.drawCircle(center, center, center - (innerBorderWidth / 2), mPaint)

    // draw stroke color
    mPaint.color = borderColor
    mPaint.style = Paint.Style.STROKE
    mPaint.strokeWidth = borderWidth.toFloat()
    mCornerCanvas.drawCircle(center, center, center - (borderWidth / 2), mPaint)
    return mCornerBitmap
}
