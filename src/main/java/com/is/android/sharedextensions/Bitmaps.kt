/*
 * Turns bitmaps into a Base64 PNG string or into a grayscale copy; neither changes the source
 * bitmap.
 */
package com.`is`.android.sharedextensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.Base64
import java.io.ByteArrayOutputStream

inline fun Bitmap.encodeToBase64String(): String {
    val outStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    compress(Bitmap.CompressFormat.PNG, 100, outStream)
    return Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT)
}

inline fun Bitmap.toGrayscale(): Bitmap {
    // The copy is drawn on a new ARGB_8888 bitmap of the same size.
    val bmpGrayscale = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmpGrayscale)
    val paint = Paint()
    val cm = ColorMatrix()
    // Saturation 0 turns each pixel gray and leaves its alpha as it was.
    cm.setSaturation(0.0f)
    val f = ColorMatrixColorFilter(cm)
    paint.colorFilter = f
    c.drawBitmap(this, 0.0f, 0.0f, paint)
    return bmpGrayscale
}
