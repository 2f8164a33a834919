/*
 * Crops a bitmap into a disc of the image, ringed by a stroke of the given color, as a Coil
 * transformation. transform takes the diameter from the input width and scales non-square input.
 * It then paints an opaque disc and draws the image over it with SRC_IN, so the image shows only
 * where the disc is. Finally it strokes the border on top.
 */
package com.`is`.android.components.view.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import androidx.annotation.ColorInt

import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

class CoilCircleBorderTransformation @JvmOverloads constructor(
    @ColorInt private val color: Int,
    private val circleSize: Int = 4,
) : Transformation {

    /**
     * The key includes color and circleSize, so instances with different values keep separate
     * cached results.
     */
    override val cacheKey: String
        get() = "${CoilCircleBorderTransformation::class.java.name}-$color-$circleSize"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val diameter = input.width

        // Non-square input is rescaled so that its shorter side matches the diameter
        val result = input.run {
            if (width == diameter && height == diameter) {
                input
            } else {
                // Example: a 200x100 input gives diameter 200 and ratio 0.5, so it is scaled to
                // 400x200.
                val ratio = min(width, height).toFloat() / diameter
                Bitmap.createScaledBitmap(this, (width / ratio).toInt(), (height / ratio).toInt(), false)
            }
        }

        val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val baseColorPaint = Paint()
        val strokePaint = Paint()
        baseColorPaint.isAntiAlias = true
        strokePaint.isAntiAlias = true
        baseColorPaint.isFilterBitmap = true
        strokePaint.isFilterBitmap = true
        baseColorPaint.isDither = true
        strokePaint.isDither = true

        // Clears the new bitmap to fully transparent, so the corners outside the disc stay empty.
        canvas.drawARGB(0, 0, 0, 0)
        baseColorPaint.color = color
        strokePaint.color = color
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = circleSize.toFloat()
        canvas.drawCircle(diameter / 2 + 0.7f, diameter / 2 + 0.7f, diameter / 2 + 0.1f, baseColorPaint)
        baseColorPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // Source and destination are both the top-left diameter square, so a scaled wider image
        // keeps only its left part, not a centered crop.
        canvas.drawBitmap(result, getSquareBitmapRect(diameter, diameter), getSquareBitmapRect(diameter, diameter), baseColorPaint)
        // The radius is reduced by half the stroke width so the ring lies inside the bitmap; with
        // the default 4, the radius shrinks by 2.
        canvas.drawCircle(diameter / 2 + 0.7f, diameter / 2 + 0.7f, diameter / 2 - strokePaint.strokeWidth / 2 + 0.1f, strokePaint)

        return output
    }

    private fun getSquareBitmapRect(width: Int, height: Int): Rect = Rect(0, 0, width, height)
}
