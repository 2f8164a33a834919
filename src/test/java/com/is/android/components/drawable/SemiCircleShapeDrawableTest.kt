/*
 * Draws the semicircle drawable twice onto a bitmap canvas the same size as its bounds, and checks
 * that drawing leaves those bounds exactly as setBounds set them.
 */
package com.`is`.android.components.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The white circle with a coloured arc that marks a direction. */
@RunWith(RobolectricTestRunner::class)
class SemiCircleShapeDrawableTest {

    @Test
    fun drawingAgainKeepsTheBoundsItWasGiven() {
        val drawable = SemiCircleShapeDrawable(Color.RED, 90)
        drawable.setBounds(0, 0, 100, 100)
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))

        drawable.draw(canvas)
        // The second pass draws over whatever state the first pass left, so a change to the bounds
        // made while drawing would show here.
        drawable.draw(canvas)

        assertEquals(Rect(0, 0, 100, 100), drawable.bounds)
    }
}
