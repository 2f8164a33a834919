/*
 * Paints an image as a circle near the top of a copy of a fixed icon bitmap, as a Coil
 * transformation. The output has the icon's size, not the input's. The icon is drawn first, then
 * the circle is filled over it with a shader built from the input.
 */
package com.`is`.android.components.view.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import coil.size.Size
import coil.transform.Transformation

class CoilPOITransformation(
    private val poiIcon: Bitmap,
) : Transformation {

    /**
     * The key includes the identity and generation of poiIcon, so different icons get separate cached results.
     */
    override val cacheKey: String
        get() = "${CoilPOITransformation::class.java.name}-${System.identityHashCode(poiIcon)}-${poiIcon.generationId}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val diameter = input.width
        val output = Bitmap.createBitmap(
            poiIcon.width,
            poiIcon.height, Bitmap.Config.ARGB_8888
        )
        output.eraseColor(Color.TRANSPARENT)

        val canvas = Canvas(output)

        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true

        canvas.drawBitmap(poiIcon, 0f, 0f, backgroundPaint)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val dst = RectF()
        canvas.save()

        val bitmapShader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        paint.shader = bitmapShader
        // An identity local matrix leaves the shader in canvas coordinates, so canvas point (x, y)
        // shows input pixel (x, y), with edge pixels repeated by CLAMP.
        bitmapShader.setLocalMatrix(matrix)

        // The input is centered horizontally and placed near the top of the icon
        val left = (poiIcon.width / 2f).toInt() - input.width / 2f
        val top = poiIcon.height / 20f
        val right = (poiIcon.width / 2f).toInt() - input.width / 2f + diameter
        val bottom = poiIcon.height / 20f + diameter

        dst[left, top, right] = bottom
        // The rect is a diameter-sided square, and radii of a full side make it draw as a circle.
        canvas.drawRoundRect(dst, diameter.toFloat(), diameter.toFloat(), paint)

        return output
    }
}
