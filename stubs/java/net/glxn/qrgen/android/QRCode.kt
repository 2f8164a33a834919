// Stand-in for QRGen's Android QRCode (served only from JitPack, not from Maven Central): it keeps the
// text and the size that the callers give and draws a plain white square of that size, without encoding.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import android.graphics.Color

class QRCode private constructor(val text: String) {
    private var width = 125
    private var height = 125

    fun withSize(width: Int, height: Int): QRCode = apply {
        this.width = width
        this.height = height
    }

    fun bitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

    companion object {
        @JvmStatic
        fun from(text: String): QRCode = QRCode(text)
    }
}
