/*
 * Builds marker images: fromBitmap sets only the bitmap and fromResource only the drawable id,
 * leaving the other one null.
 */
package com.calberio.maps.model

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap = bitmap)

    @JvmStatic
    fun fromResource(@DrawableRes resId: Int): BitmapDescriptor = BitmapDescriptor(vectorResId = resId)
}
