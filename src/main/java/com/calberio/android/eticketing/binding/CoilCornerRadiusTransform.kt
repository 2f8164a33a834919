/*
 * Coil transformation that stretches a loaded bitmap to a fixed width and height, then redraws it
 * as a rounded rectangle. BindingAdapters supplies the ticket image dimensions, a corner radius in
 * pixels and the display metrics, which convert the 16 dp fallback radius to pixels.
 */
package com.calberio.android.eticketing.binding

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.DisplayMetrics
import android.util.TypedValue
import coil.size.Size
import coil.transform.Transformation

class CoilCornerRadiusTransform(
    private val cornerRadius: Float,
    private val width: Int,
    private val height: Int,
    private val displayMetrics: DisplayMetrics,
) : Transformation {

    /**
     * The key includes the radius and size, so images transformed with different settings are
     * cached separately.
     */
    override val cacheKey: String
        get() = "Radius{$cornerRadius},w{$width},h{$height}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Scaling ignores both the requested size and the aspect ratio.
        val scaledInput = Bitmap.createScaledBitmap(input, width, height, false)
        val paint = Paint().apply {
            isAntiAlias = true
            // The clamped shader paints the scaled bitmap, and drawing a round rectangle over the
            // whole canvas cuts away its corners.
            shader = BitmapShader(scaledInput, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val radius = when {
            // A radius of zero or less falls back to DEFAULT_RADIUS_DP, converted to pixels.
            cornerRadius > 0f -> cornerRadius
            else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_RADIUS_DP, displayMetrics)
        }

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)

        if (input != output && !input.isRecycled) {
            input.recycle()
        }

        return output
    }

    companion object {
        const val DEFAULT_RADIUS_DP: Float = 16f
    }
}
